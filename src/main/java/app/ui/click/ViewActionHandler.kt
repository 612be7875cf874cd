/*
 * Packs many small callbacks into one function object. The constructor fixes an untyped target and
 * an integer kind, and each invoke casts both its argument and the target to the types that kind
 * expects. Kind 0 flags an error, kind 1 sets up a Koin application with the App as Android
 * context, kind 5 groups contact rows into one selection entry, and kind 21 runs a no-argument
 * callback. All other kinds are view clicks that toggle a checkbox, finish an activity or pass a
 * fragment's list to its edit-mode view model. A wrong argument or target type for a kind fails
 * with ClassCastException.
 */
package app.ui.click

import android.view.View
import org.koin.dsl.binds
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.logger.AndroidLogger
import common.SelectAllItem as GroupEntry
import com.zalvenor.kreplacement.App
import com.zalvenor.kreplacement.databinding.LayoutPrivacyActionStrictBinding
import com.zalvenor.kreplacement.ui.app.ApkContentViewHolder
import com.zalvenor.kreplacement.ui.change.AudioChildViewHolder
import com.zalvenor.kreplacement.ui.change.DocumentChildViewHolder
import com.zalvenor.kreplacement.ui.change.ImageChildViewHolder
import com.zalvenor.kreplacement.ui.change.VideoChildViewHolder
import com.zalvenor.kreplacement.ui.clear.CommonSmsListActivity
import com.zalvenor.kreplacement.ui.clear.LocationImageListActivity
import com.zalvenor.kreplacement.ui.clear.RepeatBixFileClearActivity
import com.zalvenor.kreplacement.ui.clear.SmsListActivity
import com.zalvenor.kreplacement.ui.contacts.ContactContentViewHolder
import com.zalvenor.kreplacement.ui.coupe.CoupeDetailsActivity
import com.zalvenor.kreplacement.ui.files.AudioViewHolder
import com.zalvenor.kreplacement.ui.files.FileViewHolder
import com.zalvenor.kreplacement.ui.files.ImageViewHolder
import com.zalvenor.kreplacement.ui.files.VideoViewHolder
import com.zalvenor.kreplacement.ui.knowledge.KnowledgeActivity
import com.zalvenor.kreplacement.ui.knowledge.KnowledgeSpecialActivity
import com.zalvenor.kreplacement.ui.memo.TravelMemoQueryActivity
import com.zalvenor.kreplacement.ui.preview.ImagePreviewActivity
import com.zalvenor.kreplacement.ui.preview.VideoPreViewActivity
import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity
import com.zalvenor.kreplacement.ui.transfer.InstallActivity
import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment
import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment
import java.io.IOException
import app.contact.ContactItem as ContactRow
import app.contact.ContactListItem as ListRow
import app.contact.ContactInfo as SelectionRefer
import org.koin.core.KoinApplication as KoinApplicationBuilder
import org.koin.core.logger.Level as LogLevel
import org.koin.core.module.Module as ModuleBuilder
import org.koin.core.annotation.KoinInternalApi
import android.app.Application
import android.content.Context
import di.ModuleRegistry

/**
 * Single-argument callback that runs the action selected by [kind] on [target].
 */
class ViewActionHandler(
	private val target: Any, // Object the action applies to
	private val kind: Int    // Selects which action runs
) : (Any?) -> Unit {
	/**
	 * Click kinds are dispatched twice: here they all go to onClick, which switches on kind again
	 * to pick the target's type. A negative kind, or one above 28, reaches else in both places and
	 * is treated as a TransferMediaFragment click.
	 */
	override fun invoke(p1: Any?) {
		when(kind) {
			0->reachFailure(p1 as IOException)
			1->initKoin(p1 as KoinApplicationBuilder)
			2->onClick(p1 as View)
			3->onClick(p1 as View)
			4->onClick(p1 as View)
			5->assembleTransferContacts(p1 as List<ListRow>)
			6->onClick(p1 as View)
			7->onClick(p1 as View)
			8->onClick(p1 as View)
			9->onClick(p1 as View)
			10->onClick(p1 as View)
			11->onClick(p1 as View)
			12->onClick(p1 as View)
			13->onClick(p1 as View)
			14->onClick(p1 as View)
			15->onClick(p1 as View)
			16->onClick(p1 as View)
			17->onClick(p1 as View)
			18->onClick(p1 as View)
			19->onClick(p1 as View)
			20->onClick(p1 as View)
			21->confirmListener((p1 as Int))
			22->onClick(p1 as View)
			23->onClick(p1 as View)
			24->onClick(p1 as View)
			25->onClick(p1 as View)
			26->onClick(p1 as View)
			27->onClick(p1 as View)
			28->onClick(p1 as View)
			else->onClick(p1 as View)
		}
	}

	/**
	 * The exception is not inspected; the only effect is setting hasError on the target.
	 */
	private fun reachFailure(exp: IOException) {
		(target as ErrorState).hasError = true
	}

	/**
	 * Installs the Android logger first, so the INFO checks below use it. It then registers the
	 * App as a single bound to both Context and Application, loads three properties files into the
	 * builder and finally loads the registry's app module.
	 */
	@OptIn(KoinInternalApi::class)
	private fun initKoin(builder: KoinApplicationBuilder) {
		val koin = builder.koin
		koin.setupLogger(AndroidLogger())
		val app = this.target as App
		if (koin.logger.isAt(LogLevel.INFO)) {
			koin.logger.display(LogLevel.INFO, "[init] declare Android Context")
		}
		// Passing false makes a module whose definitions are not created eagerly at start.
		val contextModule = ModuleBuilder(false)
		contextModule.single<Context> { app } binds arrayOf(Context::class, Application::class)
		// Override is allowed and eager creation is off, so this call creates no instance yet.
		koin.loadModules(listOf(contextModule), true, false)
		builder.androidFileProperties("ad.properties")
		builder.androidFileProperties("project.properties")
		builder.androidFileProperties("host.properties")
		val modules = listOf(ModuleRegistry.appModule)
		val allowOverride = true // KoinApplication's own default; this setup never turns it off
		if (koin.logger.isAt(LogLevel.INFO)) {
			val start = System.nanoTime()
			koin.loadModules(modules, allowOverride, false)
			// nanoTime counts nanoseconds, so dividing by 1E06 gives milliseconds as a Double;
			// 2,500,000 ns logs 2.5 ms.
			val duration = (System.nanoTime() - start) / 1E06
			// The size covers the whole instance registry after loading, so it also counts the
			// Context definition loaded earlier, not only appModule's.
			val count = koin.instanceRegistry.size()
			koin.logger.log(LogLevel.INFO, "Started $count definitions in $duration ms")
		} else {
			koin.loadModules(modules, allowOverride, false)
		}
	}

	/**
	 * Only ContactRow entries are kept, each giving its contact. Rows [ContactRow a, another row
	 * type, ContactRow b] yield [a.contact, b.contact] with a count of 2. An empty input still
	 * appends an entry, with count 0.
	 */
	private fun assembleTransferContacts(contactRows: List<ListRow>)	 {
		val contacts = mutableListOf<SelectionRefer>()
		for (obj in contactRows) {
			if (obj is ContactRow) {
				contacts += obj.contact
			}
		}
		(target as MutableList<GroupEntry>).add(GroupEntry(5, "\u8054\u7cfb\u4eba", null, null, contacts, contacts.size, 0L))
	}

	private fun confirmListener(which:Int) {
		// Any failure code runs the callback, so the tap is not lost.
		(target as (()->Unit)).invoke()
	}

	/**
	 * The view argument is never read; every branch acts on the target alone.
	 */
	private fun onClick(view: View) {
		when(kind) {
			2->(target as LayoutPrivacyActionStrictBinding).agreeCheckBox.let {
				it.isChecked = !it.isChecked
			}
			// toggle() inverts the checked state and fires any change listener set on the
			// checkbox.
			3->(target as ApkContentViewHolder).binding.checkbox.toggle()
			4->(target as AudioChildViewHolder).binding.checkbox.toggle()
			6->(target as DocumentChildViewHolder).binding.checkbox.toggle()
			7->(target as ImageChildViewHolder).binding.checkBox.toggle()
			8->(target as VideoChildViewHolder).binding.checkBox.toggle()
			// Each kind that names an activity ends that activity with finish().
			9->(target as CommonSmsListActivity).finish()
			10->(target as LocationImageListActivity).finish()
			11->(target as RepeatBixFileClearActivity).finish()
			12->(target as SmsListActivity).finish()
			13->(target as ContactContentViewHolder).binding.checkbox.toggle()
			14->(target as CoupeDetailsActivity).finish()
			15->(target as AudioViewHolder).binding.checkbox.toggle()
			16->(target as FileViewHolder).binding.checkBox.toggle()
			17->(target as ImageViewHolder).binding.checkBox.toggle()
			18->(target as VideoViewHolder).binding.checkBox.toggle()
			19->(target as KnowledgeActivity).finish()
			20->(target as KnowledgeSpecialActivity).finish()
			22->(target as TravelMemoQueryActivity).finish()
			23->(target as ImagePreviewActivity).finish()
			24->(target as VideoPreViewActivity).finish()
			25->(target as ImportDetailActivity).finish()
			26->(target as InstallActivity).finish()
			// The fragment's loadType and the adapter's current list go to the edit-mode view
			// model. The app fragment uses applyAppSelection, while the image and media fragments
			// use applySelection.
			27->(target as TransferAppFragment).run{
				editModeViewModel.applyAppSelection(loadType, adapter.currentList)
			}
			28->(target as TransferImageFragment).run{
				editModeViewModel.applySelection(loadType, adapter.currentList)
			}
			else->(target as TransferMediaFragment).run{
				editModeViewModel.applySelection(loadType, adapter.currentList)
			}
		}
	}
}
