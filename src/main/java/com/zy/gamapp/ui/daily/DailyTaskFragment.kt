/*
 * Lists the tasks of one task category, reading the category from a JSON string argument and
 * taking its items from the hosting DailyTaskActivity. The fragment owns the tasks list and hands
 * it to DailyTaskAdapter, so each reload clears and refills that same list and then notifies the
 * adapter. Confirm taps are passed back to the activity, and an event of type 1 triggers a reload.
 * The host must be a DailyTaskActivity, because both paths cast to it.
 */
package com.zy.gamapp.ui.daily

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import com.zy.gamlib.base.utils.AutoRegister
import com.zy.gamapp.base.BaseMvvmFragment
import com.zy.gamapp.base.orDefault
import com.zy.gamapp.base.toJson
import com.zy.gamapp.business.TaskCategory
import com.zy.gamapp.business.TaskItem
import com.zy.gamapp.databinding.FragmentDailyTaskBinding
import org.greenrobot.eventbus.ThreadMode

@AutoRegister
class DailyTaskFragment() :
    BaseMvvmFragment<FragmentDailyTaskBinding, BaseViewModel>() {

    private lateinit var adapter: DailyTaskAdapter
    lateinit var recyclerView: RecyclerView
    val tasks = ArrayList<TaskItem>()
    /**
     * Parsed once, on first access; a missing or blank argument yields null instead of passing an
     * empty string to Gson.
     */
    private val taskCategoryLazy: TaskCategory? by lazy {
        arguments?.getString("extraCommon")
            ?.takeIf { it.isNotBlank() }
            ?.let { GsonUtils.fromJson(it, TaskCategory::class.java) }
    }

    override val viewModel: BaseViewModel? = null



    override fun initView() {
        super.initView()
        // Without a category there is nothing to list, so the host activity is closed and no views
        // are wired.
        if (getTaskCategory() == null) {
            requireActivity().finish()
            return
        }
        adapter = DailyTaskAdapter(this)
        recyclerView = binding.recyclerView
        recyclerView.setItemAnimator(null)
        val layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.setLayoutManager(layoutManager)
        // The adapter uses this list as its data, which is why refreshTasks can change tasks in
        // place.
        adapter.setNewInstance(tasks)
        binding.stateLayout.showContent()
        recyclerView.setAdapter(adapter)
        refreshTasks()

        adapter.setOnItemChildClickListener { clickAdapter, view, position ->
            onItemChildClick(clickAdapter, view, position)
        }
    }

    private fun onItemChildClick(clickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = requireActivity() as DailyTaskActivity
        activity.handleTaskItemClick(adapter.getItem(position)) {
            // Runs only after the activity reports the item handled. When that item was the last
            // row, the list is emptied and the empty state is shown; otherwise the rows are left
            // as they are.
            if (adapter.getItemCount() == 1) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                binding.stateLayout.showEmpty()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshTasks() {
        val index = orDefault(arguments?.getInt("extraCommon", 0), 0)
        val activity = requireActivity() as DailyTaskActivity
        val list = activity.findTaskItems(getTaskCategory()!!.title)
        LogUtils.d("showDailyTask index=$index data=${list.toJson()}")
        tasks.clear()
        tasks.addAll(list)
        adapter.notifyDataSetChanged()
        // An empty result from the activity switches the state layout to its empty view.
        if (tasks.isEmpty()){
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
        }
    }


    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(dailyTaskEvent: DailyTaskEvent) {
        when (dailyTaskEvent.type) {
            // type 1 asks for the list to be reloaded
            1 -> {
                refreshTasks()
            }
        }
    }

    fun getTaskCategory(): TaskCategory? {
        return taskCategoryLazy
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
