/*
 * Walks the app's screens and dialogs the way a user reaches them and saves a picture of each.
 * assertControls then checks the listed controls against that picture. start and next build
 * activities, next from the intent the app last recorded as started, so steps must follow the
 * app's real order. screen and click work on the navigation host's current destination. The
 * picture overloads all draw through AppStartTest.savePicture with a "controls-" prefix. Chosen
 * and unchosen states are told apart by reading pixel colours from the saved bitmaps. The media
 * router is reset before each test and stopCastScreens runs after each.
 */
package com.bridaren.casttotv

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityLanguageBinding
import app.binding.ActivityFeatureBinding
import app.dialogs.AcceptFragment
import app.dialogs.DisconnectDialog
import app.dialogs.OptionsFragment
import app.dialogs.RatingDialogFragment
import app.media.FakeMediaProvider
import app.photolist.PhotoListFragment
import app.remote.ui.RemoteDialogRunnable
import caststandin.answerPermissionRequest
import caststandin.idleUntil
import caststandin.resetMediaRouter
import caststandin.startMainActivity
import caststandin.stopCastScreens
import caststandin.tapRow
import com.bridaren.casttotv.model.LanguageScreenType
import com.bridaren.casttotv.presentation.ui.feature.Feature1Activity
import com.bridaren.casttotv.presentation.ui.feature.Feature2Activity
import com.bridaren.casttotv.presentation.ui.home.MainActivity
import com.bridaren.casttotv.presentation.ui.language.ApplyLanguageActivity
import com.bridaren.casttotv.presentation.ui.language.Language1Activity
import com.bridaren.casttotv.presentation.ui.language.Language2Activity
import com.bridaren.casttotv.presentation.ui.onboarding.OnboardingActivity
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import com.bridaren.casttotv.utils.view.RatingView
import h3.MediaPermissions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import util.LockScreenSettings
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration

/**
 * Each screen and dialog as a user reaches it shows every control it wires with its word or shape,
 * nothing overlapping; pictures are saved in target/screens/controls-*.png as AppStartTest does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MyApplication::class)
class ScreenControlsTest {
    /**
     * Read on each access, because Robolectric builds a new application for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    @Before
    fun freshRouter() = resetMediaRouter()

    @After
    fun stopApp() = stopCastScreens()

    /**
     * Advances the main looper's fake clock by ms and runs every task that falls due within it.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Draws [root] (a window's decor view) into target/screens/controls-[name].png and returns the picture. */
    private fun picture(root: View, name: String): Bitmap {
        // The picture name is the failure message. A zero-sized root would otherwise fail inside
        // createBitmap with a less helpful error.
        assertTrue(name, root.width > 0 && root.height > 0)
        return AppStartTest.savePicture(root, "controls-$name")
    }

    private fun picture(activity: Activity, name: String) = picture(activity.window.decorView, name)

    private fun picture(dialog: Dialog, name: String) = picture(dialog.window!!.decorView, name)

    private fun rect(view: View): Rect {
        // Window coordinates match the pixel coordinates of a picture drawn from the decor view.
        // For example, a 100×50 view at (20, 40) gives Rect(20, 40, 120, 90).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** The colour at the middle of [view] in [picture]. */
    private fun colourAt(picture: Bitmap, view: View) = rect(view).let { picture.getPixel(it.centerX(), it.centerY()) }

    /**
     * Each control in [ids] that is shown has room, shows a word (text) or a shape (an image whose
     * middle is not the window's plain background), and no two of them overlap.
     */
    private fun assertControls(root: View, picture: Bitmap, vararg ids: Int) {
        // requireViewById throws for an id missing from the tree, so every id passed must exist.
        // isShown also drops views whose ancestor is hidden.
        val shown = ids.map { id -> root.requireViewById<View>(id) }.filter { it.isShown }
        assertTrue("no control is shown", shown.isNotEmpty())
        for (view in shown) {
            // The resource entry name makes the failure messages point at the layout id.
            val name = app.resources.getResourceEntryName(view.id)
            assertTrue("$name has no room", view.width > 0 && view.height > 0)
            // Controls that are neither text nor image views, such as lists and pagers, are
            // checked only for size, placement and overlap.
            when (view) {
                is TextView -> assertTrue("$name has no word", view.text.isNotBlank())
                is ImageView -> {
                    assertNotNull("$name has no image", view.drawable)
                    // Opaque white at the centre counts as an empty image.
                    assertNotEquals("$name shows nothing", Color.WHITE, colourAt(picture, view))
                }
            }
            // The whole rect must lie inside the picture; a control that is only partly off the
            // window fails too.
            assertTrue("$name is off the window", Rect(0, 0, picture.width, picture.height).contains(rect(view)))
        }
        // Each unordered pair is compared once, i.e. three controls give three pairs.
        // Rect.intersects is strict, so controls that only share an edge pass.
        for ((i, a) in shown.withIndex()) for (b in shown.drop(i + 1)) {
            assertFalse(
                "${app.resources.getResourceEntryName(a.id)} overlaps ${app.resources.getResourceEntryName(b.id)}",
                Rect.intersects(rect(a), rect(b))
            )
        }
    }

    /**
     * Skips the splash by building the screen directly; the default intent targets type with no
     * extras.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> next(): T {
        // nextStartedActivity removes the recorded intent, so each call consumes one start and
        // fails if nothing was started.
        val intent = shadowOf(app).nextStartedActivity
        return start(Class.forName(intent.component!!.className) as Class<T>, intent)
    }

    @Test
    fun theFirstRunScreensShowTheirControlsAndTheChosenLanguage() {
        // The Lfo1 screen type is passed the same way the app passes it.
        val first = start(Language1Activity::class.java, Intent(app, Language1Activity::class.java)
            .putExtra("ARG_SCREEN_TYPE", LanguageScreenType.Lfo.Lfo1))
        val rows = (first.binding as ActivityLanguageBinding).list
        assertControls(first.window.decorView, picture(first, "language"), R.id.closeButton, R.id.rvLanguage)
        // At least five rows must be laid out, and the fifth row's name must have width.
        assertTrue(rows.childCount >= 5 && rows.getChildAt(4).requireViewById<TextView>(R.id.name_text).width > 0)
        // Taps the row at adapter position 2 through its click area, which starts the second
        // language screen.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.requireViewById<View>(R.id.click_area).performClick()
        idle()

        val second: Language2Activity = next()
        val list = (second.binding as ActivityLanguageBinding).list
        list.findViewHolderForAdapterPosition(3)!!.itemView.requireViewById<View>(R.id.click_area).performClick()
        idle()
        val chosen = list.findViewHolderForAdapterPosition(3)!!.itemView
        val other = list.findViewHolderForAdapterPosition(1)!!.itemView
        val secondPicture = picture(second, "language-chosen")
        // The chosen row's check image and another row's check image must differ in colour at
        // their centres.
        assertNotEquals(colourAt(secondPicture, other.requireViewById(R.id.check_image)), colourAt(secondPicture, chosen.requireViewById(R.id.check_image)))
        // The row backgrounds are compared 2 px in from each row's left edge, at mid-height.
        assertNotEquals(secondPicture.getPixel(rect(other).left + 2, rect(other).centerY()), secondPicture.getPixel(rect(chosen).left + 2, rect(chosen).centerY()))
        // Confirming on the second screen leads to the applying screen.
        second.binding.closeButton.performClick()

        val applying: ApplyLanguageActivity = next()
        assertControls(applying.window.decorView, picture(applying, "apply-language"), R.id.closeButton, R.id.loading, R.id.titleText)
        // 2100 ms of looper time lets the applying screen start onboarding before next() reads it.
        idle(2100)

        val onboarding: OnboardingActivity = next()
        // Waits until the first page's icon has its drawable, so the picture is not taken before
        // the image is set.
        idleUntil { onboarding.fragments[0].view?.findViewById<ImageView>(R.id.icon)?.drawable != null }
        val page = onboarding.window.decorView
        assertControls(page, picture(onboarding, "onboarding"), R.id.footerText, R.id.titleText, R.id.subtitleText, R.id.viewPager)
        // One tap per page; the tap on the last page leaves onboarding and starts the first
        // feature screen.
        repeat(onboarding.fragments.size) { onboarding.binding.subtitleText.performClick(); idle() }

        val feature1: Feature1Activity = next()
        val features = feature1.binding as ActivityFeatureBinding
        val firstPicture = picture(feature1, "feature-1")
        assertControls(feature1.window.decorView, firstPicture, R.id.list, R.id.titleText)
        assertTrue(features.list.getChildAt(0).width > 0)
        // Picking the first feature starts the second feature screen.
        features.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val feature2: Feature2Activity = next()
        val secondFeatures = feature2.binding as ActivityFeatureBinding
        val featurePicture = picture(feature2, "feature-2")
        assertControls(feature2.window.decorView, featurePicture, R.id.list, R.id.titleText)
        // Continue is off on the first screen and on on the second, and the picked feature is marked.
        assertNotEquals(colourAt(firstPicture, features.titleText), colourAt(featurePicture, secondFeatures.titleText))
        val picked = secondFeatures.list.findViewHolderForAdapterPosition(0)!!.itemView
        val notPicked = secondFeatures.list.findViewHolderForAdapterPosition(1)!!.itemView
        // The two rows are compared 6 px in from their top-left corners, where the marking for the
        // picked feature is expected to differ.
        assertNotEquals(featurePicture.getPixel(rect(notPicked).left + 6, rect(notPicked).top + 6), featurePicture.getPixel(rect(picked).left + 6, rect(picked).top + 6))
    }

    /**
     * MainActivity's screens live inside this NavHostFragment.
     */
    private fun host(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * The primary navigation fragment of the host's child manager is the destination on top.
     */
    private fun screen(activity: MainActivity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    /**
     * Looks the id up only in the current destination's view, then idles so the navigation or
     * dialog it triggers has settled.
     */
    private fun click(activity: MainActivity, id: Int) {
        screen(activity).requireView().requireViewById<View>(id).performClick()
        idle()
    }

    /**
     * Lets a DialogFragment be photographed through its shown dialog's window.
     */
    private fun DialogFragment.picture(name: String) = picture(requireDialog(), name)

    /**
     * Marks the current active network as having internet, the only capability set, for screens
     * that check connectivity before loading.
     */
    private fun giveNetwork(context: Context) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @Test
    fun homeSettingsAndTheirPagesAndDialogsShowTheirControls() {
        // Grants every permission listed in MediaPermissions.permissionsApi33 up front, so opening
        // the home screen triggers no permission prompt.
        shadowOf(app).grantPermissions(*MediaPermissions.permissionsApi33)
        val activity = start(MainActivity::class.java)
        val home = intArrayOf(R.id.btnSetting, R.id.btnHelp, R.id.btnConnectToTheTV, R.id.btnPhoto, R.id.btnImage, R.id.btnVideo, R.id.btnAudio, R.id.btnMirror)
        assertControls(activity.window.decorView, picture(activity, "home"), *home)

        click(activity, R.id.btnHelp)
        assertControls(activity.window.decorView, picture(activity, "how-to-use"), R.id.btnBack)
        // Returns from the help page to home before settings is opened.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        click(activity, R.id.btnSetting)
        val settings = intArrayOf(R.id.tapBack, R.id.tapLanguage, R.id.tapShareApp, R.id.btnRateApp, R.id.tapPolicy, R.id.tapTermsUses)
        assertControls(activity.window.decorView, picture(activity, "settings"), *settings)

        click(activity, R.id.tapLanguage)
        val languagePicture = picture(activity, "language-setting")
        // Pages opened from settings sit in the activity's fragmentHost, not in the navigation
        // host, so their views are looked up there.
        val page = activity.supportFragmentManager.findFragmentById(R.id.fragmentHost)!!.requireView()
        assertControls(page, languagePicture, R.id.tapBack, R.id.btnDone, R.id.rcvLanguage)
        val rows = page.requireViewById<RecyclerView>(R.id.rcvLanguage)
        // English is the language in use, so its row is the chosen one.
        assertNotEquals(
            colourAt(languagePicture, rows.getChildAt(1)!!.requireViewById(R.id.check_image)),
            colourAt(languagePicture, rows.getChildAt(0)!!.requireViewById(R.id.check_image))
        )
        // Closes the language page so the policy row can be tapped next on settings.
        page.requireViewById<View>(R.id.tapBack).performClick()
        idle()

        // Network is given just before the policy page is opened.
        giveNetwork(activity)
        click(activity, R.id.tapPolicy)
        val link = activity.supportFragmentManager.findFragmentById(R.id.fragmentHost)!!.requireView()
        assertControls(link, picture(activity, "policy"), R.id.tapBack, R.id.txtTitle)
        link.requireViewById<View>(R.id.tapBack).performClick()
        idle()

        click(activity, R.id.btnRateApp)
        // single() also asserts that the rating dialog is the only child fragment of settings.
        val rating = screen(activity).childFragmentManager.fragments.single() as RatingDialogFragment
        val stars = rating.binding.ratingBar as RatingView
        // Taps the third of the five stars.
        stars.getChildAt(2).performClick()
        idle()
        val ratingPicture = rating.picture("rating")
        val dialogRoot = rating.requireDialog().window!!.decorView
        assertControls(dialogRoot, ratingPicture, R.id.tvTitle, R.id.tvMessage, R.id.ratingBar, R.id.tvRate)
        assertEquals(5, stars.childCount)
        (0 until 5).forEach { assertTrue(stars.getChildAt(it).width > 0 && (stars.getChildAt(it) as ImageView).drawable != null) }
        // After the third star is tapped, star five must look different from star three and star
        // one the same as star three, which shows the stars are filled up to the tap.
        assertNotEquals(colourAt(ratingPicture, stars.getChildAt(4)), colourAt(ratingPicture, stars.getChildAt(2)))
        assertEquals(colourAt(ratingPicture, stars.getChildAt(0)), colourAt(ratingPicture, stars.getChildAt(2)))
    }

    /**
     * Idles after answerPermissionRequest so whatever the answer triggers runs before the next
     * step.
     */
    private fun grantRequest(activity: MainActivity) {
        answerPermissionRequest(activity)
        idle()
    }

    @Test
    fun theExitOptionsDisconnectAndConfirmDialogsShowTheirButtons() {
        val activity = start(MainActivity::class.java)
        click(activity, R.id.btnImage)
        // Two requests are answered after tapping images, before the options dialog is looked for.
        grantRequest(activity)
        grantRequest(activity)
        // Exactly one OptionsFragment must be among the current screen's child fragments.
        val options = screen(activity).childFragmentManager.fragments.filterIsInstance<OptionsFragment>().single()
        assertControls(options.requireDialog().window!!.decorView, options.picture("options"), R.id.titleText, R.id.subtitleText)
        options.dismiss()
        idle()

        // The rated flag is set before the back press, after which exactly one AcceptFragment is
        // expected.
        LockScreenSettings().setRated(true)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val accept = screen(activity).childFragmentManager.fragments.filterIsInstance<AcceptFragment>().single()
        assertControls(accept.requireDialog().window!!.decorView, accept.picture("exit"), R.id.titleText, R.id.subtitleText)
        accept.dismiss()
        idle()

        // Built and shown directly with an empty callback; getLatestDialog then returns it.
        DisconnectDialog(activity) {}.show()
        idle()
        val disconnect = ShadowDialog.getLatestDialog()
        assertControls(disconnect.window!!.decorView, picture(disconnect, "disconnect"), R.id.firstText, R.id.secondText)
        disconnect.dismiss()

        click(activity, R.id.btnMirror)
        // The mirror button records a start of RemoteActivity, which is built here from that
        // intent.
        val remote = start(RemoteActivity::class.java, shadowOf(app).nextStartedActivity)
        // Run directly on the main thread instead of being posted; the idle lets its dialog show.
        RemoteDialogRunnable(remote, 3).run()
        idle()
        // Among all dialogs shown so far, the last one holding a try-again button is the confirm
        // dialog.
        val confirm = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.btnTryAgain) != null }
        assertControls(confirm.window!!.decorView, picture(confirm, "confirm"), R.id.tvTitle, R.id.btnTryAgain, R.id.btnClose)
    }

    /** A small real picture, so that Glide can decode and draw it. */
    private fun photoBytes(): ByteArray {
        // A 64×48 picture filled with rgb(200, 40, 40); the photo list and preview are later
        // checked for exactly this colour.
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 40, 40)) }
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    @Test
    fun theCastScreensShowTheirControlsAndARunsPhoto() {
        // The fake provider must be registered before rows are inserted and before any screen
        // queries media.
        FakeMediaProvider.register()
        val bytes = photoBytes()
        // The recorded size matches the real byte count of the encoded picture.
        val photo = FakeMediaProvider.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "red.png", "Camera", 10, size = bytes.size.toLong())
        // Opening the photo's URI through the content resolver yields the PNG bytes.
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse(photo)) { ByteArrayInputStream(bytes) }
        // One video and one audio row are added, each backed by 100 zero bytes.
        for ((collection, name) in listOf(MediaStore.Video.Media.EXTERNAL_CONTENT_URI to "clip.mp4", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI to "song.mp3")) {
            val uri = FakeMediaProvider.insert(collection, name, "Camera", 10, 5000, 100)
            shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse(uri)) { ByteArrayInputStream(ByteArray(100)) }
        }
        // The notification permission is granted before MainActivity starts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val host = startMainActivity()
        idle()
        val activity = host.requireActivity() as MainActivity
        val window = activity.window.decorView
        // Finds the tab list whose listType matches among all of the activity's fragments; first
        // throws if no such list exists yet.
        fun list(type: String) = activity.supportFragmentManager.fragments.filterIsInstance<PhotoListFragment>().first { it.listType == type }.binding.recyclerView

        click(activity, R.id.btnConnectToTheTV)
        assertControls(window, picture(activity, "search-device"), R.id.btnBack, R.id.btnHelp, R.id.btnRetry)
        // Goes back home before the mirroring screen is opened.
        click(activity, R.id.btnBack)

        click(activity, R.id.btnPhoto)
        assertControls(window, picture(activity, "screen-mirroring"), R.id.backImage, R.id.primaryText, R.id.secondaryText)
        click(activity, R.id.primaryText)
        val start = ShadowDialog.getLatestDialog()
        assertControls(start.window!!.decorView, picture(start, "native-cast"), R.id.ivClose, R.id.tvStart)
        // The start dialog is closed before the guide is opened, so getLatestDialog then returns
        // the guide.
        start.requireViewById<View>(R.id.ivClose).performClick()
        click(activity, R.id.secondaryText)
        val guide = ShadowDialog.getLatestDialog()
        assertControls(guide.window!!.decorView, picture(guide, "mirroring-guide"), R.id.btnClose, R.id.tvTitle, R.id.ivImage, R.id.btnNext)
        guide.requireViewById<View>(R.id.btnClose).performClick()
        click(activity, R.id.backImage)

        click(activity, R.id.btnImage)
        val photos = list("ALL_PHOTO")
        // Waits for the single inserted photo's row to get its decoded drawable.
        idleUntil { photos.childCount == 1 && photos.getChildAt(0).requireViewById<ImageView>(R.id.img_photo).drawable != null }
        val photoPicture = picture(activity, "photos")
        assertControls(window, photoPicture, R.id.btnBack, R.id.btnCastToTv, R.id.tabLayout, R.id.viewPager)
        // An exact match with the fill colour shows that the decoded photo itself was drawn, not a
        // placeholder.
        assertEquals(Color.rgb(200, 40, 40), colourAt(photoPicture, photos.getChildAt(0)))
        photos.tapRow(0)
        idle()
        val preview = screen(activity).requireView().requireViewById<ImageView>(R.id.imgPreview)
        idleUntil { preview.drawable != null }
        val previewPicture = picture(activity, "photo-preview")
        assertControls(window, previewPicture, R.id.btnBack, R.id.btnMenu, R.id.btnCast, R.id.tvFileTitle, R.id.imgPreview, R.id.btnPrevious, R.id.btnNext, R.id.rvPhotos)
        assertEquals(Color.rgb(200, 40, 40), colourAt(previewPicture, preview))
        // The first back leaves the preview and the second leaves the photo list.
        click(activity, R.id.btnBack)
        click(activity, R.id.btnBack)

        click(activity, R.id.btnVideo)
        val videos = list("ALL_VIDEO")
        // The video row is only counted, since its bytes are not a decodable video.
        idleUntil { videos.childCount == 1 }
        assertControls(window, picture(activity, "videos"), R.id.btnBack, R.id.btnCastToTv, R.id.tvTitle, R.id.tabLayout, R.id.pager)
        videos.tapRow(0)
        idle()
        assertControls(window, picture(activity, "video-preview"), R.id.btnBack, R.id.tvTitle, R.id.btnCast, R.id.playerStatus, R.id.seekBar,
            R.id.btnRewind, R.id.btnPrev, R.id.btnPlayPause, R.id.btnNext, R.id.btnForward, R.id.btnClose)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Two back presses return from the video preview to home.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        click(activity, R.id.btnAudio)
        val tracks = list("ALL_AUDIO")
        idleUntil { tracks.childCount == 1 }
        // The audio screens use snake_case ids.
        assertControls(window, picture(activity, "audio"), R.id.btn_back, R.id.btn_cast_to_tv, R.id.tab_layout, R.id.vp_main)
        tracks.tapRow(0)
        idle()
        assertControls(window, picture(activity, "audio-preview"), R.id.btn_back, R.id.tv_title, R.id.btn_cast, R.id.iv_music_note, R.id.seek_bar,
            R.id.btn_play_previous, R.id.btn_pre, R.id.btn_play, R.id.btn_next, R.id.btn_play_next)
    }
}
