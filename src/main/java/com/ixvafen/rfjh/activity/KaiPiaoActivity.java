/*
 * Collects invoice details for either a plain invoice or a VAT invoice and submits them through
 * KaiPiaoPresenter. The generated binder fills the view fields and routes both the type selector
 * and the submit button to message. Picking a type sets typeId and shows or hides the star markers
 * beside the extra fields. Submitting reads every field, checks the ones that typeId makes
 * mandatory, and shows a toast for the first one that fails. Only when every check passes does it
 * call alter_fapiao with all values, including the optional ones for a plain invoice.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.presenter.KaiPiaoPresenter;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.view.StateView;
import com.ixvafen.rfjh.wheel.OptionPicker;
import com.ixvafen.rfjh.wheel.TypePicker;

/**
 * 开票信息（普通发票 / 增值税发票）
 */
public class KaiPiaoActivity extends ToolBarActivity<KaiPiaoPresenter> implements StateView {

    /**
     * These fields are package-private so the binder in the same package can assign them; they are
     * null before bind and after unbind.
     */
    TextView tv_type;
    EditText et_title;
    EditText et_shibiehao;
    TextView star_address;
    EditText et_address;
    TextView star_phone;
    EditText et_phone;
    TextView star_bank;
    EditText et_bank;
    TextView star_amount;
    EditText et_amount;
    EditText et_money;
    EditText et_tel;
    /**
     * The pick listener compares the chosen text against these same literals, so renaming an
     * option requires changing those comparisons too.
     */
    public String[] strings = {"普通发票", "增值税发票"};
    /**
     * The value is 1 for a plain invoice and 2 for a VAT invoice; because it starts at 1,
     * submitting without opening the picker applies the shorter plain-invoice checks.
     */
    public int typeId = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_kaipiao;
    }

    @Override
    protected String provideTitle() {
        return "开票信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public KaiPiaoPresenter createPresenter() {
        return new KaiPiaoPresenter();
    }

    /**
     * This is the shared click handler for tv_type and tv_submit, and it dispatches on the id of
     * the clicked view.
     */
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                TypePicker picker = new TypePicker(this, strings);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        TextUtil.setText(tv_type, option);
                        // An option that matches neither literal still updates the label but
                        // leaves typeId and the stars unchanged.
                        if (option.equals("普通发票")) {
                            typeId = 1;
                            star_address.setVisibility(View.GONE);
                            star_amount.setVisibility(View.GONE);
                            star_bank.setVisibility(View.GONE);
                            star_phone.setVisibility(View.GONE);
                        } else if (option.equals("增值税发票")) {
                            typeId = 2;
                            star_address.setVisibility(View.VISIBLE);
                            star_amount.setVisibility(View.VISIBLE);
                            star_bank.setVisibility(View.VISIBLE);
                            star_phone.setVisibility(View.VISIBLE);
                        }
                    }
                });
                picker.show();
                break;
            case R.id.tv_submit:
                // All eight inputs are read whatever the type, so both branches can make an
                // identical presenter call.
                String title = et_title.getText().toString();
                String shibiehao = et_shibiehao.getText().toString();
                String address = et_address.getText().toString();
                String phone = et_phone.getText().toString();
                String bank = et_bank.getText().toString();
                String amount = et_amount.getText().toString();
                String tel = et_tel.getText().toString();
                String money = et_money.getText().toString();
                // The checks run in order and stop at the first failure. For example, with an
                // empty title and an empty phone number, only the title toast appears. For a plain
                // invoice, address, phone, bank and amount are not checked and may be passed on as
                // empty strings.
                if (typeId == 1) {
                    if (StringUtil.isEmpty(title)) {
                        ToolsUtils.toast(getContext(), "请输入营业执照注册名称");
                    } else if (StringUtil.isEmpty(shibiehao)) {
                        ToolsUtils.toast(getContext(), "请输入纳税人识别号");
                    } else if (StringUtil.isEmpty(money)) {
                        ToolsUtils.toast(getContext(), "请输入开票金额");
                    } else if (StringUtil.isEmpty(tel)) {
                        ToolsUtils.toast(getContext(), "请输入手机号");
                    } else if (!TextUtil.isMobile(tel)) {
                        ToolsUtils.toast(getContext(), "手机号格式无效");
                    } else {
                        presenter.alter_fapiao(rootView, typeId, title, shibiehao, address, phone, bank, amount, tel, money);
                    }
                } else {
                    if (StringUtil.isEmpty(title)) {
                        ToolsUtils.toast(getContext(), "请输入营业执照注册名称");
                    } else if (StringUtil.isEmpty(shibiehao)) {
                        ToolsUtils.toast(getContext(), "请输入纳税人识别号");
                    } else if (StringUtil.isEmpty(address)) {
                        ToolsUtils.toast(getContext(), "请输入注册地址");
                    } else if (StringUtil.isEmpty(phone)) {
                        ToolsUtils.toast(getContext(), "请输入注册电话");
                    } else if (StringUtil.isEmpty(bank)) {
                        ToolsUtils.toast(getContext(), "请输入开户银行");
                    } else if (StringUtil.isEmpty(amount)) {
                        ToolsUtils.toast(getContext(), "请输入银行账号");
                    } else if (StringUtil.isEmpty(money)) {
                        ToolsUtils.toast(getContext(), "请输入开票金额");
                    } else if (StringUtil.isEmpty(tel)) {
                        ToolsUtils.toast(getContext(), "请输入手机号");
                    } else if (!TextUtil.isMobile(tel)) {
                        ToolsUtils.toast(getContext(), "手机号格式无效");
                    } else {
                        presenter.alter_fapiao(rootView, typeId, title, shibiehao, address, phone, bank, amount, tel, money);
                    }
                }

                break;

        }
    }

    /**
     * Both StateView callbacks are empty, so the activity does nothing when they are invoked.
     */
    @Override
    public void success() {

    }

    @Override
    public void verification() {

    }
}
