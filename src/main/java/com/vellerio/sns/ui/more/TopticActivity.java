/*
 * Sets up a list screen whose WebModelAdapter and loading dialog both work with a TopticHandler,
 * and closes the screen when the back button is clicked. The handler shows and cancels the dialog
 * when messages arrive.
 */
package com.vellerio.sns.ui.more;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.business.WebModelAdapter;
import com.vellerio.sns.util.LoadingDialog;

//**********主题
public class TopticActivity extends ListActivity implements View.OnClickListener ,
        AdapterView.OnItemClickListener {

    /**
     * Built when the activity is constructed, so it already exists when onCreate passes it to the
     * adapter.
     */
    private Handler handler = new TopticHandler(this);
    private WebModelAdapter adapter;
    LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before getListView, because ListActivity looks for its list view
        // in this layout.
        setContentView(R.layout.toptic);
        
        adapter = new WebModelAdapter(this, handler);
        getListView().setAdapter(adapter);

        // The dialog is created after the adapter, so it is ready before any message asks the
        // handler to show it.
        progressDialog = new LoadingDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog on destroy keeps it from outliving the window it was shown in.
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
     
    }


    @Override
    public void onClick(View v) {
        // The back button id is the only one handled; clicks on any other view do nothing.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

}
