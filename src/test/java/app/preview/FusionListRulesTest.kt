/*
 * Exercises PreviewFusionMainViewModel and FusionRepository directly, without views. The tests
 * cover tags and two pages of the first tag from the fixture server, the ad-slot rule of
 * assembleList under the VIP and ad-off switches, and the unicodeToCn helper. The @After hook
 * resets the repository singleton and both global switches, because the tests change them.
 */
package app.preview

import app.ad.config.AdConfig
import app.base.lib.core.common.state.UiState
import app.preview.fusion4.PreviewFusionMainViewModel
import app.preview.fusion4.repository.FusionRepository
import app.preview.vip.VipManager
import app.ui.helper.unicodeToCn
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The fusion home's view model over the content backend: tags, pages of templates, ad slots. */
@RunWith(RobolectricTestRunner::class)
class FusionListRulesTest {

    @After
    fun reset() {
        FusionRepository.instance = null
        AdConfig.adDisabled = false
        VipManager.isVip.value = false
    }

    @Test
    fun tagsAndTemplatePagesComeFromTheBackendUntilTheEnd() {
        val server = FusionFixture.start()
        try {
            val repository = FusionRepository()
            val vm = PreviewFusionMainViewModel(repository)
            vm.fetchTags()
            FusionFixture.await { vm.tags.value?.isSuccess == true }
            assertEquals(listOf("热门", "其他"), vm.tags.value!!.data)
            vm.getFusionList("热门", true)
            // The page result is read from the repository's listEvent, not from the view model;
            // data.second holds the page's templates.
            FusionFixture.await { repository.listEvent.value != null }
            val first = repository.listEvent.value!!
            assertTrue(first is UiState.Success)
            assertEquals(6, first.data!!.second!!.size)
            // an ad slot after every fifth template
            val rows = vm.assembleList(emptyList(), first.data!!.second!!.toMutableList(), "热门")
            assertEquals(listOf(0, 0, 0, 0, 0, 1, 0), rows.map { it.itemType })
            // the second page is short and the last one: the list's end
            vm.getFusionList("热门", false)
            // !== compares references, so the wait ends on any newer value than the first page's
            // result.
            FusionFixture.await { repository.listEvent.value !== first }
            val end = repository.listEvent.value!!
            // The last page arrives as UiState.Error yet still carries its two templates. The
            // cache then holds 6 + 2 = 8.
            assertTrue(end is UiState.Error)
            assertEquals(listOf("Hot 7", "Hot 8"), end.data!!.second!!.map { it.aiTitle })
            assertEquals(8, repository.cachedLists["热门"]!!.size)
        } finally {
            server.stop()
        }
    }

    @Test
    fun noAdSlotsForAVipOrWithAdsOff() {
        val vm = PreviewFusionMainViewModel(FusionRepository())
        // Six templates give one slot after the fifth, and each switch on its own removes that
        // slot.
        fun rows() = vm.assembleList(emptyList(), sixTemplates(), "热门")
        assertEquals(1, rows().count { it.itemType == 1 })
        VipManager.isVip.value = true
        assertEquals(0, rows().count { it.itemType == 1 })
        VipManager.isVip.value = false
        AdConfig.adDisabled = true
        assertEquals(0, rows().count { it.itemType == 1 })
    }

    @Test
    fun escapedTitlesKeepTheLettersAfterAnEscape() {
        // The last escape has five hex digits, and the expected text keeps it as one character.
        // The letters written after the earlier escapes must also come through unchanged.
        assertEquals("中文abc 🥤", "\\u4e2d\\u6587abc \\u1F964".unicodeToCn())
    }
}

/**
 * Six templates under the first tag, with ids "1" to "6" and no titles: enough for exactly one ad
 * slot.
 */
private fun sixTemplates() = (1..6).map { GalriZaEntity(id = "$it", aiType = "热门") }.toMutableList()
