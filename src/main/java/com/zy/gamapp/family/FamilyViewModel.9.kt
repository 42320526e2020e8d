package com.zy.gamapp.family

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.utils.AppLogger
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class FamilyViewModel : BaseViewModel() {

    private val familyRepository = FamilyRepository()

    fun queryFamilyOnlineMembers(familyId: Int, liveRequestCallback: ResponseObserver<List<GroupMemberInfo>>) {
        viewModelScope.launch(Dispatchers.IO) {
            // On failure this only logs; the callback is never invoked, so callers get no result
            // rather than null.
            familyRepository.queryFamilyOnlineMembers(familyId)
                .catch { cause ->
                    AppLogger.logInfo("queryFamilyOnlineMembers failed: ${cause.message}")
                }
                .map { response ->
                    if (response is List<*>) {
                        // Keeps only GroupMemberInfo elements and drops anything else; a response
                        // that is not a List yields an empty list.
                        val result = mutableListOf<GroupMemberInfo>()
                        response.forEach {
                            if (it is GroupMemberInfo) {
                                result.add(it)
                            }
                        }
                        result
                    } else {
                        listOf<GroupMemberInfo>()
                    }
                }.collect (object : FlowCollector<List<GroupMemberInfo>> {
                    override suspend fun emit(value: List<GroupMemberInfo>) {
                        // Runs on the IO dispatcher, so the callback is invoked off the main
                        // thread.
                        liveRequestCallback.onChanged(value)
                    }
                })
        }
    }

    /**
     * 家族广场
     */
    fun queryFamilyPlaza(page: Int, liveRequestCallback: ResponseObserver<Families>) {
        // combine runs the plaza and banner requests concurrently, waits for both to emit, then
        // discards the banner result. If either request fails, the callback gets null.
        viewModelScope.launch(Dispatchers.IO) {
            // 异步并发请求
            familyRepository.queryFamilyPlaza(page, 20)
                .combine(familyRepository.queryFamilyBanner(34)) { plazaResponse, _ ->
                    plazaResponse
                }
                .catch {
                    // Report the failure to the caller
                    liveRequestCallback.onChanged(null)
                }.collect (object : FlowCollector<GamResponse<Families>> {
                    override suspend fun emit(value: GamResponse<Families>) {
                        liveRequestCallback.onChanged(value.dataEntity)
                    }
                })
        }
    }

    /**
     * 家族广场 按类型查询
     */
    fun queryFamilyPlazaByType(pageType: Int, page: Int, liveRequestCallback: ResponseObserver<Families>) {
        viewModelScope.launch(Dispatchers.IO) {
            val local = familyRepository.queryFamilyPlazaByTypeLocalFirstPage(pageType)

            val remote = familyRepository.queryFamilyPlazaByType(pageType, page, 20)
                .map { response ->
                    // Keep the first page locally so it can be shown before the next request completes
                    if (page == 1 && response.isSuccessful) {
                        // Only a successful page 1 is cached, so the local copy always holds the
                        // first page of this pageType.
                        familyRepository.saveFamilyPlazaByTypeLocalFirstPage(pageType, response)
                    }
                    response
                }

            // Used only by the page 1 fallback. It delivers values the same way as the main
            // collector.
            val localCollector = object : FlowCollector<GamResponse<Families>> {
                override suspend fun emit(value: GamResponse<Families>) {
                    liveRequestCallback.onChanged(value.dataEntity)
                }
            }

            (if (page == 1) {
                // For page 1, the local and remote flows run concurrently, so the callback may
                // fire twice, in whichever order they emit.
                listOf(local, remote)
            } else {
                listOf(remote)
            }).merge()
                .catch {
                    // The local flow is collected again here, so the cached first page may reach
                    // the callback a second time after a failure.
                    if (page == 1) {
                        // Fall back to the locally cached first page when the request fails
                        local.collect(localCollector)
                    } else {
                        liveRequestCallback.onChanged(null)
                    }
                }
                .collect (object : FlowCollector<GamResponse<Families>> {
                    override suspend fun emit(value: GamResponse<Families>) {
                        liveRequestCallback.onChanged(value.dataEntity)
                    }
                })
        }
    }

    /**
     * 空投
     */
    fun sendAirDrop(familyId: String, templateId: String, isDelay: Boolean, liveRequestCallback: ResponseObserver<AirdropDetails>) {
        // Tied to the callback owner's lifecycle: the request is cancelled when that owner is
        // destroyed, and it runs on the main dispatcher rather than IO.
        liveRequestCallback.getLifecycleOwner().lifecycleScope.launch {
            val flow = familyRepository.sendAirDrop(familyId, templateId, isDelay)
            flow.catch {
                    // Report the failure to the caller
                    liveRequestCallback.onChanged(null)
                }.collect (object : FlowCollector<GamResponse<AirdropDetails>> {
                    override suspend fun emit(value: GamResponse<AirdropDetails>) {
                        liveRequestCallback.onChanged(value.dataEntity)
                    }
                })
        }
    }

    /**
     * 修改家族ICON
     */
    fun updateFamilyCover(conver: String, liveRequestCallback: ResponseObserver<Empty>) {
        updateFamilyData("COVER", conver, liveRequestCallback)
    }

    /**
     * 修改家族数据
     */
    fun updateFamilyData(type: String, content: String, liveRequestCallback: ResponseObserver<Empty>) {
        viewModelScope.launch(Dispatchers.IO) {
            AppLogger.logInfo("viewModelScope launch thread name:${Thread.currentThread().name}")
            val flow = familyRepository.updateFamilyData(type, content)
            flow.catch {
                    // Report the failure to the caller
                    liveRequestCallback.onChanged(null)
                }.collect (object : FlowCollector<GamResponse<Empty>> {
                    override suspend fun emit(value: GamResponse<Empty>) {
                        liveRequestCallback.onChanged(value.dataEntity)
                    }
                })
        }
    }

    /**
     * 修改家族数据 混合流
     */
    fun updateFamilyData0(
        type: String,
        content: String,
        flowCollector: FlowCollector<GamResponse<Empty>>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            AppLogger.logInfo("viewModelScope launch thread name:${Thread.currentThread().name}")
            val flow = familyRepository.updateFamilyData(type, content)
            // Failures are only logged, and flowCollector receives nothing in that case.
            flow.catch { cause ->
                AppLogger.logInfo("updateFamilyData0 failed: ${cause.message}")
            }.collect(flowCollector)
        }
    }

    /**
     * 修改家族介绍
     */
    fun updateFamilyDataDeclaration(declaration: String, liveRequestCallback: ResponseObserver<Empty>) {
        // This type string is passed through as written, including its trailing space.
        updateFamilyData("DECLARATION ", declaration, liveRequestCallback)
    }

    /**
     * 修改家族名称
     */
    fun updateFamilyName(name: String, liveRequestCallback: ResponseObserver<Empty>) {
        updateFamilyData("NAME", name, liveRequestCallback)
    }

    /**
     * 修改家族公告
     */
    fun updateFamilyNotice(notice: String, liveRequestCallback: ResponseObserver<Empty>) {
        updateFamilyData("NOTICE", notice, liveRequestCallback)
    }
}
