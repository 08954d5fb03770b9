/*
 * Handles both adding a new address and editing or deleting an existing one, chosen by the "id"
 * extra. The value "0" means a new address, and any other value is the id of an existing one whose
 * fields are prefilled. Onclicks validates the form and passes a parameter map to
 * AddAddressPresenter. The presenter then calls back one of the success or failure methods here,
 * and each success shows a toast and closes the screen. showLoading and stopLoading use the
 * PromptDialog created at the end of initView.
 */
package com.alvinor.smart_canteen_use.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.dialog.CommDialog;
import com.alvinor.smart_canteen_use.mine.bean.AddressBean;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.promptlibrary.PromptDialog;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.HashMap;
import java.util.Map;

public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressView {
    TextView myDetails_Detele;

    EditText myDetails_Address;

    EditText myDetails_Name;

    EditText myDetails_Phone;



    /**
     * The view binding wires both the delete text and the save button here, and the switch picks
     * the action from the clicked view's id.
     */
    void Onclicks(View v) {
        switch (v.getId()) {
            case R.id.myDetails_Detele:
                CommDialog dialog = new CommDialog(this);
                dialog.setCommTitle("删除");
                dialog.setCommContent("确认删除该地址？");
                dialog.setCommAccptet("确定");
                dialog.setCommCancleShow(true);
                dialog.show();
                // The delete request is sent only after the user confirms in the dialog, which is
                // then dismissed while the request runs.
                dialog.setOnGotoListener(() -> {
                    GetDetele();
                    dialog.dismiss();
                });
                break;
            case R.id.myDetails_Button:

                // Checks run in the order address, phone, name, then phone length, and the first
                // failure shows its toast and stops. An empty phone reports emptiness rather than
                // the length rule. A 10-digit phone with an empty name reports the missing name.
                if (StringUtils.isEmpty(myDetails_Address.getText().toString())) {
                    ToastUitl.showShort(this, "地址不能为空");
                    return;
                }
                if (StringUtils.isEmpty(myDetails_Phone.getText().toString())) {
                    ToastUitl.showShort(this, "联系电话不能为空");
                    return;
                }
                if (StringUtils.isEmpty(myDetails_Name.getText().toString())) {
                    ToastUitl.showShort(this, "联系人不能为空");
                    return;
                }
                if (myDetails_Phone.getText().toString().length() != 11) {
                    ToastUitl.showShort(this, "联系电话不为11位");
                    return;
                }

                // With "0" the form creates an address through getWalletInfo; any other id updates
                // that address through requestGetRecord.
                if(AddressId.equals("0")){
                    GetData();
                }else {
                    GetUpdata();
                }

                break;
        }

    }

    /**
     * Defaults to "0", but initView overwrites it from the intent's "id" extra.
     */
    String AddressId="0";
    @Override
    public void initPresenter() {
        mPresenter=new AddAddressPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("新增地址");
        AddressId=getIntent().getExtras().getString("id");
        // Only the edit case prefills the three fields from the "Address", "Name" and "Phone"
        // extras, changes the title and reveals the delete text.
        if(!AddressId.equals("0")){
            myDetails_Address.setText(getIntent().getExtras().getString("Address"));
            myDetails_Name.setText(getIntent().getExtras().getString("Name"));
            myDetails_Phone.setText(getIntent().getExtras().getString("Phone"));
            setTitle("编辑地址");
            myDetails_Detele.setVisibility(View.VISIBLE);
        }
        promptDialog = new PromptDialog(this);
    }

    private void GetDetele() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + AddressId);
        mPresenter.AddressDelete(params);
    }
    private void GetData() {
        Map<String, String> params = new HashMap<>();
        // GetData runs only when AddressId equals "0", so the create request always sends id "0".
        params.put("id", "" + AddressId);
        params.put("address", "" + myDetails_Address.getText().toString());
        params.put("mobile", "" + myDetails_Phone.getText().toString());
        params.put("name", "" + myDetails_Name.getText().toString());
        mPresenter.getWalletInfo(params);
    }

    private void GetUpdata() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + AddressId);
        params.put("address", "" + myDetails_Address.getText().toString());
        params.put("mobile", "" + myDetails_Phone.getText().toString());
        params.put("name", "" + myDetails_Name.getText().toString());
        mPresenter.requestGetRecord(params);
    }

    /**
     * Create success. When this screen was started from AddressActivity, finishing it returns
     * there and the list reloads in onResume.
     */
    @Override
    public void GetWalletInfoSuc(AddressBean data) {
        ToastUitl.showShort(this, "添加成功！");
        finish();
    }

    @Override
    public void GetWalletInfoFail(String msg) {
        // The "" concatenation turns a null message into the text "null" before it reaches the
        // toast.
        ToastUitl.showShort(this, msg + "");
    }

    @Override
    public void GetWalletRecordSuc(String data) {
        ToastUitl.showShort(this, "修改成功！");
        finish();
    }

    @Override
    public void GetWalletRecordFail(String msg) {
        ToastUitl.showShort(this, msg + "");
    }

    @Override
    public void GetAddressDeteleSuc(String data) {
        ToastUitl.showShort(this, "删除成功！ ");
        finish();
    }

    @Override
    public void GetAddressDeteleFail(String msg) {
        ToastUitl.showShort(this, msg + "");
    }

    @Override
    public void showLoading(String title) {
        promptDialog.showLoading(title, false);
    }

    @Override
    public void stopLoading() {
        promptDialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }


}
