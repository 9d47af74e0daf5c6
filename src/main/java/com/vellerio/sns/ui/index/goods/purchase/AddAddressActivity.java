/*
 * Edits one delivery address in a form with consignee, phone and street fields, plus province and
 * city spinners whose city list depends on the chosen province. The static addMode flag, set by
 * the caller before launch, decides whether the form starts empty or asks AddressManager to load
 * an existing address, and whether the OK button adds or updates. Requests go through the
 * AddressManager singleton with this activity's handler attached; a loaded address is shown by
 * showEditAddress and a finished save ends in closeWithResult.
 */
package com.vellerio.sns.ui.index.goods.purchase;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.vellerio.sns.R;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.ResourceIds;
import com.vellerio.sns.model.purchase.EditAddress;
import com.vellerio.sns.ui.BackBaseActivity;
import com.vellerio.sns.ui.index.goods.purchase.data.AddressManager;

public class AddAddressActivity extends BackBaseActivity  implements OnItemSelectedListener{
	
	/**
	 * Static, so it is shared by every instance and must be set before the activity is created;
	 * onCreate and the OK branch of onClick both read it.
	 */
	public static boolean addMode = true;
	
	EditText consigneeEdit;
	EditText addressEdit;
	
	private EditText regionEdit;
	EditText phoneEdit;
	
	Spinner provinceSpinner;
	Spinner citySpinner;
	LoadingDialog loadingDialog;
	
	private int provinceIndex;
	private int cityIndex;
	
	
	private String province;
	private String city;
	
	private ArrayAdapter<CharSequence> provinceAdapter; 
	private ArrayAdapter<CharSequence> cityAdapter;
	
	private String addressId;
	
	/**
	 * Builds a fresh adapter from a string-array resource on each call, so refilling a spinner
	 * also resets its selection to the first item.
	 */
	private void fillSpinner(Spinner spinner, int spinnerResource) {
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
		        this, spinnerResource, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}
	
	/**
	 * Attached to AddressManager before each load, add or update so the manager's results come
	 * back to this activity.
	 */
	private Handler callbackHandler = new AddAddressHandler(this);
	
	/**
	 * Returns RESULT_OK with the launching intent unchanged; the caller then reads the saved
	 * address from AddressManager, not from the intent.
	 */
	static void closeWithResult(AddAddressActivity activity) {
		activity.setResult(RESULT_OK, activity.getIntent());
		activity.finish();
		activity.overridePendingTransition(0, R.anim.slideout_right);
	}
	
	// Fills the form with the loaded address and selects its province and city.
	static void showEditAddress(AddAddressActivity activity) {
		AddressManager.getInstance();
		EditAddress address = AddressManager.getEditAddress();
		activity.consigneeEdit.setText(address.getConsignee());
		activity.phoneEdit.setText(address.getPhone_mob());
		activity.addressEdit.setText(address.getAddress());
		// Matching is by exact string equality: if no province matches, only the three text fields
		// are filled, and if no city matches, the city spinner stays on its first item.
		String[] provinces = activity.getResources().getStringArray(R.array.provinces);
		for(int provincePos = 0; provincePos < provinces.length; provincePos++) {
			if(provinces[provincePos].equals(address.getProvince())) {
				activity.provinceSpinner.setSelection(provincePos);
				// The city spinner is filled for this province here, so that the later province
				// selection event does not refill it and lose the stored city.
				activity.provinceIndex = provincePos;
				activity.province = provinces[provincePos];
				activity.fillSpinner(activity.citySpinner, ResourceIds.ids[provincePos]);
				String[] cities = activity.getResources().getStringArray(ResourceIds.ids[provincePos]);
				for(int cityPos = 0; cityPos < cities.length; cityPos++) {
					if(cities[cityPos].equals(address.getCity())) {
						activity.citySpinner.setSelection(cityPos);
						return;
					}
				}
				return;
			}
		}
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
 		case R.id.back_btn:
 			finish();
 			overridePendingTransition(0, R.anim.slideout_right);
 			break;
 		case R.id.ok_btn:
 			String phone = phoneEdit.getText().toString();
 			String address = addressEdit.getText().toString();
 			String consignee = consigneeEdit.getText().toString();
 			// All three fields must be non-empty; if any is empty nothing is sent and no message
 			// is shown.
 			boolean validateAddSuccess = (phone != null && phone.length() != 0 &&
 					address != null && address.length() != 0 &&
 					consignee != null && consignee.length() != 0);
 			if(validateAddSuccess) {
 				if(addMode) {
 					AddressManager.getInstance().setHandler(callbackHandler);
 					// Only the city from the last city selection is sent, not the province.
 					AddressManager.getInstance().addAddress(phone, address, consignee, city);
 				}else {
 					AddressManager.getInstance().setHandler(callbackHandler);
 					// addressId comes from the "addr_id" extra read in onCreate.
 					AddressManager.getInstance().updateAddress(addressId, phone, address, consignee, city);
 				}
 				
 			}
 			
 		}
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_address_main);
		
		consigneeEdit = (EditText)findViewById(R.id.consignee);
		addressEdit = (EditText)findViewById(R.id.address);
		
		regionEdit = (EditText)findViewById(R.id.region);
		phoneEdit = (EditText)findViewById(R.id.phone);
		
		provinceSpinner = (Spinner)findViewById(R.id.province);
		citySpinner = (Spinner)findViewById(R.id.city);
		
		// The province list is filled and given a default position before the listeners are
		// attached; the city spinner has no adapter until a province selection or showEditAddress
		// fills it.
		fillSpinner(provinceSpinner, R.array.provinces);
		provinceSpinner.setSelection(26);
		
		provinceSpinner.setOnItemSelectedListener(this);
		citySpinner.setOnItemSelectedListener(this);
		
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(R.string.loading_notice));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		
		if(!addMode) {
			// In edit mode the address id comes from the "addr_id" extra, and the loaded address
			// arrives later through showEditAddress.
			addressId = getIntent().getStringExtra("addr_id");
			AddressManager.getInstance().setHandler(callbackHandler);
			AddressManager.getInstance().loadAddress(addressId);
		}
	}
	
	
	
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		switch (parent.getId()) {
		case R.id.province:
			// The province already shown keeps its city list and the city chosen in it.
			if (provinceIndex == provinceSpinner.getSelectedItemPosition() && citySpinner.getAdapter() != null) {
				break;
			}
			// Refilling the city spinner resets its selection, which raises a city selection event
			// that updates city and the region text.
			provinceIndex = provinceSpinner.getSelectedItemPosition();
			province = provinceSpinner.getSelectedItem().toString();

			fillSpinner(citySpinner, ResourceIds.ids[provinceIndex]);
			break;
		case R.id.city:
			// cityIndex is stored, but only city is used when saving.
			cityIndex = citySpinner.getSelectedItemPosition();
			city = citySpinner.getSelectedItem().toString();
			
			// For example "A" and "B" give "A-B". A not-yet-set province shows as "null".
			regionEdit.setText(province + "-" + city);
			break;

		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
		
	}

}
