/*
 * Lists the user's saved addresses and lets the user pick, add, edit or delete one. The list is
 * loaded through AddressListManager on create and shown by showAddressList. Adding and editing
 * start AddAddressActivity for a result after setting its static addMode flag; the returned
 * address is read back from AddressManager and merged into the local list before the adapter is
 * refreshed. A plain tap ends this activity with the tapped position, and a long press asks for
 * delete confirmation.
 */
package com.vellerio.sns.ui.index.goods.purchase;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ListView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.purchase.Address;
import com.vellerio.sns.ui.BackBaseActivity;
import com.vellerio.sns.ui.index.goods.purchase.data.AddressAdapter;
import com.vellerio.sns.ui.index.goods.purchase.data.AddressListManager;
import com.vellerio.sns.ui.index.goods.purchase.data.AddressManager;
import com.vellerio.sns.util.LoadingDialog;

import java.util.List;

public class AddressActivity  extends BackBaseActivity implements OnItemClickListener, OnItemLongClickListener{
	
	AddressAdapter adapter;
	private ListView addressList;
	
	/**
	 * Given to both the adapter and AddressListManager, so list results and row events come back
	 * to this activity.
	 */
	Handler handler = new AddressHandler(this);
	List<Address> addresses;
	
	LoadingDialog loadingDialog;
	
	private int selectedPosition;
	
	// Shows the address list loaded by the list manager.
	static void showAddressList(AddressActivity activity) {
		AddressListManager.getInstance();
		activity.addresses = AddressListManager.getAddressList();
		activity.adapter.setAddresses(activity.addresses);
	}
	
	/**
	 * Removes the row recorded by the last long press, so it relies on selectedPosition still
	 * pointing at that row.
	 */
	protected final void removeSelected() {
		addresses.remove(selectedPosition);
		adapter.setAddresses(addresses);
	}
	
	protected final void openEditAddress(Address address) {
		
		Intent intent = new Intent(AddressActivity.this, AddAddressActivity.class);
		
		intent.putExtra("addr_id", address.getAddr_id());
		
		// Set before the start because AddAddressActivity reads the flag in onCreate to decide
		// whether to load this address.
		AddAddressActivity.addMode = false;
		// Request code 217 is matched in onActivityResult to merge the edited address.
		startActivityForResult(intent, 217);
	}
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
			case 217:
				if(resultCode == RESULT_OK) {
					AddressManager.getInstance();
					Address updatedAddress = AddressManager.getUpdatedAddress();
					// Rows are matched by addr_id and only the address string is copied over; a
					// canceled result returns before any refresh.
					for(Address address : addresses) {
						if(address.getAddr_id().equals(updatedAddress.getAddr_id())) {
							address.setAddr_str(updatedAddress.getAddr_str());
						}
					}
					adapter.setAddresses(addresses);
				}else {
					return;
				}
				break;
			case 218:
				if(resultCode == RESULT_OK) {
					AddressManager.getInstance();
					Address address = AddressManager.getNewAddress();
					// A new address goes to the top of the list; for an empty list both branches
					// give the same one-element list.
					if(addresses.size() == 0) {
						addresses.add(address);
					}else {
						addresses.add(0, address);
					}
				}else {
					return;
				}
				adapter.setAddresses(addresses);
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.back_btn:
				finish();
				overridePendingTransition(0, R.anim.slideout_right);
				break;
			case R.id.add_popup:
				AddAddressActivity.addMode = true;
				Intent intent = new Intent(AddressActivity.this, AddAddressActivity.class);
				// Request code 218 makes onActivityResult insert the new address.
				startActivityForResult(intent, 218);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_list);
		
		
		adapter = new AddressAdapter(handler);
		
		addressList = (ListView)findViewById(R.id.consignee_list);
		addressList.setAdapter(adapter);
		addressList.setOnItemClickListener(this);
		addressList.setOnItemLongClickListener(this);
		
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(R.string.loading_notice));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		
		
		AddressListManager.getInstance().setHandler(handler);
		AddressListManager.getInstance().loadAddressList();
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The chosen position is written into this activity's own launching intent and returned
		// with it, so the caller gets an index into the list, not the address itself.
		getIntent().putExtra("address_position", position);
    	setResult(RESULT_OK, getIntent());
    	this.finish();
    	overridePendingTransition(0, R.anim.slideout_right);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		
		selectedPosition = position;
		
		// The position is kept in selectedPosition so removeSelected can drop the same row after
		// confirmation, while the delete listener gets the address itself.
		Address address = addresses.get(position);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.delete_expense_info)).setPositiveButton(R.string.ok, 
        		new AddressDeleteListener(this, address)).setNegativeButton(R.string.cancel, null);
        AlertDialog alert = builder.create();
        alert.show();  
		
		// Returning true consumes the long press, so a plain click is not delivered as well.
		return true;
	}

}
