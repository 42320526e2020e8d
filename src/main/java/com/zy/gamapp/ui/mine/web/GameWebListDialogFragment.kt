/*
 * Bottom sheet that lists playable mini-games for a group or private chat. newInstance puts the
 * chat type and target id into the arguments, and initView reads them back. initView then sets up
 * a two-column grid, starts observing the view model and asks it to load the list. When a game is
 * tapped, playGame is called with chat-specific arguments and the sheet closes.
 */
package com.zy.gamapp.ui.mine.web

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.faceunity.nama.dialog.BaseDialogFragment
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatSquareMemoryCache
import com.zy.gamapp.databinding.FragmentWebGameListBinding

class GameWebListDialogFragment : BaseDialogFragment<FragmentWebGameListBinding>() {

    companion object {
        /**
         * isGroup decides which playGame slot gets the target id.
         */
        fun newInstance(isGroup: Boolean, toId: String): GameWebListDialogFragment {
            val fragment = GameWebListDialogFragment()
            val bundle = Bundle().apply {
                putBoolean("isGroup", isGroup)
                putString("toId", toId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private var isGroup = false;

    private var toId = ""

    val viewModel: SmallGameViewModel by lazy {
        ViewModelProvider(this).get(SmallGameViewModel::class.java)
    }
    private val gameTypeNames = listOf(
        "五子棋", "桌球"
    )

    override fun createDialogView(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): View {
        myBinding = FragmentWebGameListBinding.inflate(inflater!!, container, false)
        return myBinding.root
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initView(view: View?) {
        // Missing arguments fall back to a private chat with an empty target id.
        isGroup = arguments?.getBoolean("isGroup") ?: false
        toId = arguments?.getString("toId") ?: ""

        myBinding.rvGame.layoutManager = GridLayoutManager(requireContext(), 2)
        // The observer is attached before the load starts.
        initObserve()
        initData()
    }

    fun initData() {
        viewModel.loadGameList()
    }

    fun initObserve() {
        // Each emission builds a new adapter and swaps it into the grid, so an older list is
        // discarded.
        viewModel.gameListLiveData.observe(viewLifecycleOwner) { data ->

            val gameAdapter = GameWebListAdapter() { game ->
                if (isGroup) {
                    viewModel.playGame(
                        1,
                        game.code ?: "",
                        "",
                        ChatSquareMemoryCache.extractTgsNumber(toId).toString(),
                        ""
                    )

                } else {
                    viewModel.playGame(
                        1,
                        game.code ?: "",
                        "",
                        "",
                        toId
                    )

                }
                // Closes right after playGame is called; nothing here waits for its result.
                dismiss()
            }
            // A null game list shows an empty grid instead of failing.
            gameAdapter.setList(data.gameList?: mutableListOf())
            myBinding.rvGame.adapter = gameAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
