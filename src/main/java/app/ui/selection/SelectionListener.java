/*
 * Adds or removes the bound item from a screen's selection in its view model when a check box is
 * toggled, for one of four list screens. The constructor fixes a kind, an owner object and an
 * item. onCheckedChanged uses kind to pick a branch and casts the owner and item to that branch's
 * types. It then reaches the fragment's view model and passes the view model's scope, the IO
 * dispatcher and an add or remove task to e.w.
 */
package app.ui.selection;

import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.e;
import com.zalvenor.kreplacement.ui.change.ChangeAppFragment;
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.zalvenor.kreplacement.ui.record.RecordListFragment;
import com.zalvenor.kreplacement.ui.record.RecordViewModel;
import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment;
import com.hncj.android.repository.db.entity.RecordEntity;

import kotlinx.coroutines.Dispatchers;

import change.ApkAdapterCallback;
import app.change.ContactSelectionCallback;

import app.apk.AppInfo;
import app.apk.AppItem;
import app.apk.ListItem;

import app.contact.ContactInfo;
import app.contact.ContactItem;
import app.contact.ContactListItem;

import app.contactlist.ContactAdapterCallback;

import app.editmode.AddAppToSelection;
import app.editmode.AddContactToSelection;
import app.editmode.RemoveAppFromSelection;
import app.editmode.RemoveContactFromSelection;

import recordlist.AddRecordToSelection;
import recordlist.RemoveRecordFromSelection;
import recordlist.RecordFragmentRef;

import app.transfer2.TransferAppFragmentHolder;

public final class SelectionListener implements CompoundButton.OnCheckedChangeListener
{
	/**
	 * Selects the branch in onCheckedChanged: 0 for transfer apps, 1 for change apps, 2 for
	 * contacts, and any other value for the record list. It must match the runtime types of
	 * callback and item, or the casts there throw ClassCastException.
	 */
	public final int kind;
	/**
	 * Owner that leads to the fragment; its type depends on kind, e.g. TransferAppFragmentHolder
	 * for kind 0 and RecordFragmentRef for any value above 2.
	 */
	public final Object callback;
	/**
	 * The row's data: a ListItem for kinds 0 and 1, a ContactListItem for kind 2, and a
	 * RecordEntity otherwise.
	 */
	public final Object item;

	public SelectionListener(final int kind, final Object callback, final Object item)
	{
		this.kind = kind;
		this.callback = callback;
		this.item = item;
	}


	@Override
	public final void onCheckedChanged(final CompoundButton buttonView, final boolean b)
	{
		switch(kind)
		{
			case 0:
			{
				final TransferAppFragmentHolder holder0 = (TransferAppFragmentHolder) callback;
				final ListItem listItem0 = (ListItem) item;
				// Only AppItem entries carry an AppInfo; toggling any other ListItem changes no
				// selection.
				if(listItem0 instanceof AppItem)
				{
					final TransferAppFragment fragment = holder0.fragment;
					final EditModeViewModel model = fragment.getViewModel();
					final AppInfo info = ((AppItem) listItem0).info;
					// b is the new checked state, so true builds an add task and false a remove
					// task for the same AppInfo.
					if(b)
					{
						e.w(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), null, new AddAppToSelection(model, info, null), 2);
					}
					else
					{
						e.w(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), null, new RemoveAppFromSelection(model, info, null), 2);
					}
				}
				return;
			}
			case 1:
			{
				final ApkAdapterCallback holder1 = (ApkAdapterCallback) callback;
				final ListItem listItem1 = (ListItem) item;
				if(listItem1 instanceof AppItem)
				{
					final ChangeAppFragment fragment = holder1.fragment;
					final EditModeViewModel model = fragment.getViewModel();
					final AppInfo info = ((AppItem) listItem1).info;
					if(b)
					{
						e.w(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), null, new AddAppToSelection(model, info, null), 2);
					}
					else
					{
						e.w(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), null, new RemoveAppFromSelection(model, info, null), 2);
					}
				}
				return;
			}
			case 2:
			{
				final ContactAdapterCallback holder2 = (ContactAdapterCallback) callback;
				final ContactListItem listItem2 = (ContactListItem) item;
				// The same callback object is cast again to ContactSelectionCallback for its
				// fragment and kind fields, so for kind 2 it must be of both types.
				final ContactSelectionCallback contactCallback = (ContactSelectionCallback) holder2;
				final BaseFragment baseFragment = contactCallback.fragment;
				// The fragment is read before this check, but only ContactItem entries reach the
				// selection.
				if(listItem2 instanceof ContactItem)
				{
					// kind 0 belongs to the change screen, every other kind to the transfer screen
					final EditModeViewModel model;
					if(contactCallback.kind == 0)
					{
						model = ((ChangeContactsFragment) baseFragment).getViewModel();
					}
					else
					{
						model = TransferContactsFragment.getViewModel((TransferContactsFragment) baseFragment);
					}
					final ContactInfo info = ((ContactItem) listItem2).info;
					if(b)
					{
						e.w(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), null, new AddContactToSelection(model, info, null), 2);
					}
					else
					{
						e.w(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), null, new RemoveContactFromSelection(model, info, null), 2);
					}
				}
				return;
			}
			default:
			{
				final RecordFragmentRef holder3 = (RecordFragmentRef) callback;
				final RecordEntity recordEntity = (RecordEntity) item;
				final RecordListFragment fragment = holder3.fragment;
				// Record tasks also carry the fragment's record type, read again on every toggle,
				// so a type change on the fragment affects only later toggles.
				final RecordViewModel model = RecordListFragment.getViewModel(fragment);
				final int recordType = RecordListFragment.getRecordType(fragment);
				if(b)
				{
					e.w(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), null, new AddRecordToSelection(model, recordType, recordEntity, null), 2);
				}
				else
				{
					e.w(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), null, new RemoveRecordFromSelection(model, recordType, recordEntity, null), 2);
				}
				return;
			}
		}
	}
}
