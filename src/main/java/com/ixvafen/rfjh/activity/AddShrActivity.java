/*
 * Edits or creates a contact entry with a name, a phone number and a default flag. If the
 * launching intent carries a ShrBean, the form is prefilled and saving alters that entry by its
 * auId; otherwise saving adds a new one under the address_id extra. isnext gates saving: it turns
 * true only when both fields are non-empty, and the save button's background tracks it. isMoren
 * follows the toggle and is sent with either request.
 */
package com.ixvafen.rfjh.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.beans.ShrBean;
import com.ixvafen.rfjh.presenter.AddShrPresenter;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.view.StateView;

public class AddShrActivity extends ToolBarActivity <AddShrPresenter> implements StateView {
    EditText et_name;
    EditText et_tel;
    ImageView iv_moren;
    TextView tv_save;
    public ShrBean shrBean;
    /**
     * New entries start as default; a prefilled entry overrides this from its status.
     */
    public boolean isMoren=true;
    public String address_id;
    public String name;
    public String tel;
    /**
     * False until both fields hold text, so a blank new form cannot be saved.
     */
    public boolean isnext;
    @Override
    public AddShrPresenter createPresenter() {
        return new AddShrPresenter();
    }

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_item_add_shr;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        shrBean = (ShrBean) getIntent().getSerializableExtra("Shr");
        address_id = getIntent().getStringExtra("address_id");
        if (shrBean != null) {
            TextUtil.setText(et_name,shrBean.name);
            TextUtil.setText(et_tel,shrBean.tel);
            // The watchers are added below, so the prefilled contact is checked by hand.
            if (!StringUtil.isEmpty(shrBean.name) && !StringUtil.isEmpty(shrBean.tel)) {
                isnext = true;
                tv_save.setBackground(getResources().getDrawable(R.drawable.radius_solid_color5));
            }
            // Only status 0 means not default; any other value, such as 1 or 2, turns the toggle
            // on.
            if (shrBean.status==0){
                isMoren=false;
                iv_moren.setImageResource(R.mipmap.kaiguan0);
            }else {
                isMoren=true;
                iv_moren.setImageResource(R.mipmap.kauguan1);
            }
        }
        // Each watcher re-reads both fields, not just its own, so clearing either one greys the
        // button even if the other is filled.
        et_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // name and tel are written only here and in the other watcher, so they stay null
                // until the user edits a field.
                tel = et_tel.getText().toString();
                name =  et_name.getText().toString();
                if(StringUtil.isEmpty(tel) || StringUtil.isEmpty(name)){
                    isnext=false;
                    tv_save.setBackground(getResources().getDrawable(R.drawable.radius_solid_lgray5));
                }else {
                    isnext=true;
                    tv_save.setBackground(getResources().getDrawable(R.drawable.radius_solid_color5));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tel = et_tel.getText().toString();
                name = et_name.getText().toString();
                if (StringUtil.isEmpty(tel) || StringUtil.isEmpty(name)) {
                    isnext = false;
                    tv_save.setBackground(getResources().getDrawable(R.drawable.radius_solid_lgray5));
                } else {
                    isnext = true;
                    tv_save.setBackground(getResources().getDrawable(R.drawable.radius_solid_color5));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    protected void message(View view) {
        switch (view.getId()) {
            case R.id.iv_moren:
                // Flipping only changes the local flag and the icon; nothing is sent until save.
                isMoren = !isMoren;
                if(isMoren){
                    iv_moren.setImageResource(R.mipmap.kauguan1);
                }else {
                    iv_moren.setImageResource(R.mipmap.kaiguan0);
                }
                break;
            case R.id.tv_save:
                // Values are re-read here instead of using name and tel, which are still unset
                // when a prefilled form is saved unedited.
                String name0 = et_name.getText().toString();
                String tel0 = et_tel.getText().toString();
                // A tap while isnext is false does nothing and shows no message to the user.
                if (isnext) {
                    if (shrBean != null) {
                        // Editing keys on the bean's auId; address_id is ignored on this path.
                        presenter.alter_address_user(rootView, shrBean.auId, name0, tel0, isMoren);
                    } else {
                        presenter.add_address_user(rootView, address_id, name0, tel0, isMoren);
                    }
                }
                break;
        }
    }

    @Override
    public void verification() {

    }

    @Override
    public void success() {

    }
}
