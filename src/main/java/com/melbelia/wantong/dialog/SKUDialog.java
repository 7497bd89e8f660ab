/*
 * Bottom sheet where the user picks one value in each spec group of a product. It shows the price,
 * picture and stock limit of the matching variant and hands the chosen sku id and quantity to a
 * CallBack to add to the cart, buy now or confirm a group order. setData fills the list of spec
 * groups and the variants. Each tap on a value changes that group's checkPos, then
 * checkProductSuccess disables values whose combination with the other choices has no stock. Once
 * every group is picked, getSelectSkuData finds the variant and sets selectSkuId; show(int) or
 * showOnlyPay decides which buttons appear.
 */
package com.melbelia.wantong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.ProductsDto;
import com.melbelia.wantong.dto.SpecItemDto;
import com.melbelia.wantong.widgets.QuantityView;
import com.google.android.flexbox.FlexboxLayout;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class SKUDialog extends Dialog {

    @BindView(R.id.tv_pirce)
    TextView tvPirce;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.quantityView)
    QuantityView quantityView;
    @BindView(R.id.btn_blue)
    Button btnBlue;
    @BindView(R.id.btn_yellow)
    Button btnYellow;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;

    private CallBack callBack;
    /**
     * Refreshed from the adapter before each stock check. checkProductSuccess and getSelectSkuData
     * read the groups from here, not from the adapter.
     */
    private List<SpecItemDto> skuData = new ArrayList<>();
    /**
     * Variants, matched against the selection by exact equality of their comma-joined value id
     * strings.
     */
    private List<ProductsDto> productsDtos = new ArrayList<>();
    private String defaultImage;
    private double defaultPrice;
    private double defaultPriceOld;
    private String goodsId;
    /**
     * Empty until a full selection matches a variant with stock; both buy buttons only show a
     * toast while it is empty.
     */
    private String selectSkuId = "";
    private Context context;
    private final QuickAdapter<SpecItemDto> adapter;
    private final LayoutInflater inflater;
    /**
     * The add button's label from the layout, kept so goods mode can restore it after group mode
     * relabels the button.
     */
    private final CharSequence addCartText;
    private
    @ShowType
    int showType = 0;
    /**
     * Set only by showOnlyPay and cleared on dismiss. While it is set, a matched variant shows
     * priceSingle, and comfirm reports true.
     */
    private boolean isOnlyPay = false;
    private String priceSingle;

    public SKUDialog(@NonNull Context context) {
        super(context, R.style.base_dialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_sku, null);
        setContentView(view);
        ButterKnife.bind(this);
        addCartText = btnBlue.getText();
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//可设置dialog的位置
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        //获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获取对话框当前的参数值
        ViewGroup.LayoutParams params = dialogWindow.getAttributes();
        // Full screen width; the height keeps whatever the window attributes already hold.
        params.width = dm.widthPixels; //宽度
        dialogWindow.setLayout(params.width, params.height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Builds one row per spec group: a title and one CheckBox per value, tagged with its
        // index. The child views are rebuilt on every bind, so the checked and enabled state comes
        // only from the DTOs.
        adapter = new QuickAdapter<SpecItemDto>(context, R.layout.item_sku) {
            @Override
            protected void convert(BaseAdapterHelper helper, final SpecItemDto item) {
                final FlexboxLayout flexLayout = helper.getView(R.id.fl_sku);
                helper.setText(R.id.tv_sku_title, item.getPropName());
                flexLayout.removeAllViews();
                for (int i = 0; i < item.getValues().size(); i++) {
                    final SpecItemDto.ValuesBean valuesBean = item.getValues().get(i);
                    View inflate = inflater.inflate(R.layout.item_sku_child, null);
                    final CheckBox cbSKU = inflate.findViewById(R.id.cb_sku);
                    cbSKU.setText(valuesBean.getValue());
                    cbSKU.setChecked(item.getCheckPos() == i);
                    cbSKU.setTag(i);
                    // A group with a single value is selected automatically each time its row is
                    // bound, which also reruns the stock check.
                    if (item.getValues().size() == 1) {
                        handleCbClick(cbSKU, item);
                    }
                    cbSKU.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A CheckBox toggles itself before this listener runs, so a disabled
                            // value is unchecked again and the tap changes nothing else.
                            if (!valuesBean.isEnabled()) {
                                cbSKU.setChecked(false);
                                return;
                            }
                            int tag = (int) v.getTag();
                            // Tapping the checked value clears the group and re-enables every
                            // value in all groups before the stock check recomputes them. Tapping
                            // another value moves the selection.
                            if (item.getCheckPos() == tag) {
                                item.setCheckPos(-1);
                                for (SpecItemDto bean : adapter.getData()) {
                                    for (SpecItemDto.ValuesBean valuesBean : bean.getValues()) {
                                        valuesBean.setEnabled(true);
                                    }
                                }
                            } else {
                                item.setCheckPos((int) v.getTag());
                            }
                            // skuData must be refreshed before the check; notifyDataSetChanged
                            // then rebinds the rows with the new checked and enabled flags.
                            skuData = adapter.getData();
                            checkProductSuccess();
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // Three text colours mark checked, unchecked and disabled values. A disabled
                    // value is forced unchecked even when checkPos points at it.
                    if (valuesBean.isEnabled()) {
                        if (cbSKU.isChecked()) {
                            cbSKU.setTextColor(context.getResources().getColor(R.color.white));
                        } else {
                            cbSKU.setTextColor(context.getResources().getColor(R.color.text_color_66));
                        }
                    } else {
                        cbSKU.setChecked(false);
                        cbSKU.setTextColor(context.getResources().getColor(R.color.text_color_ca));
                    }
                    flexLayout.addView(inflate);
                }
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * Selects index 0 of item, re-enables every value and reruns the stock check. It does not call
     * notifyDataSetChanged; it runs while a row is being bound.
     */
    private void handleCbClick(CheckBox cbSKU, SpecItemDto item) {
        cbSKU.setChecked(true);
        item.setCheckPos(0);
        for (SpecItemDto bean : adapter.getData()) {
            for (SpecItemDto.ValuesBean valuesBean : bean.getValues()) {
                valuesBean.setEnabled(true);
            }
        }
        skuData = adapter.getData();
        checkProductSuccess();
    }

    @OnClick({R.id.iv_close, R.id.btn_blue, R.id.btn_yellow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_blue:
                //加入购物车
                if (StringUtil.isEmpty(selectSkuId)) {
                    Toast.makeText(context, "请选择规格", Toast.LENGTH_SHORT).show();
                    return;
                }
                // In group mode comfirm runs before dismiss, so it still sees isOnlyPay as true;
                // dismiss then clears the only-pay state and the selection. Without a callback the
                // dialog stays open.
                if (showType == SHOW_GROUP_SKU) {
                    if (callBack != null) {
                        callBack.comfirm(selectSkuId, quantityView.getNum(), isOnlyPay);
                        dismiss();
                    }
                } else if (com.melbelia.wantong.dialog.SKUDialog.this.callBack != null) {
                    dismiss();
                    com.melbelia.wantong.dialog.SKUDialog.this.callBack.addCart(selectSkuId, defaultPrice, quantityView.getNum());
                }
                break;
            case R.id.btn_yellow:
                //直接购买
                if (StringUtil.isEmpty(selectSkuId)) {
                    Toast.makeText(context, "请选择规格", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Closes before calling payNow; with no callback set the dialog stays open.
                if (com.melbelia.wantong.dialog.SKUDialog.this.callBack != null) {
                    dismiss();
                    com.melbelia.wantong.dialog.SKUDialog.this.callBack.payNow(selectSkuId, quantityView.getNum());
                }
                break;
        }
    }

    /**
     * Goods mode shows the buy-now button again and restores the add button's label. A hidden add
     * button is not shown again.
     */
    public void show(@ShowType int showType) {
        // Maker mode hides the add button and calls setMakerNum(1) on the quantity view. Any other
        // value only stores showType and shows the dialog with the buttons as last set.
        this.showType = showType;
        if (showType == SHOW_GROUP_SKU) {
            btnYellow.setVisibility(View.GONE);
            btnBlue.setText("确定");
        } else if (showType == SHOW_ISMAKER_SKU) {
            btnBlue.setVisibility(View.GONE);
            quantityView.setMakerNum(1);
        } else if (showType == SHOW_GOODS_SKU) {
            btnYellow.setVisibility(View.VISIBLE);
            btnBlue.setText(addCartText);
        }
        show();
    }

    /**
     * Forces group mode with only-pay pricing and wipes any previous selection, so the user has to
     * pick again. The next dismiss drops the only-pay flag and clears the selection again.
     */
    public void showOnlyPay(String priceSingle) {
        this.showType = SHOW_GROUP_SKU;
        this.isOnlyPay = true;
        this.priceSingle = priceSingle;
        if (showType == SHOW_GROUP_SKU) {
            btnYellow.setVisibility(View.GONE);
            btnBlue.setText("确定");
        }
        clearSelectData();
        show();
    }

    @Override
    public void dismiss() {
        // Closing with the icon, the buttons or the back key all end here, so only-pay state lasts
        // one showing.
        if (isOnlyPay) {
            this.isOnlyPay = false;
            clearSelectData();
        }
        super.dismiss();
    }

    /**
     * Public, so a caller can reset the picker without closing it. The picture and the selection
     * text keep their last values.
     */
    public void clearSelectData() {
        for (SpecItemDto item : adapter.getData()) {
            item.setCheckPos(-1);
            for (SpecItemDto.ValuesBean valuesBean : item.getValues()) {
                valuesBean.setEnabled(true);
            }
        }
        adapter.notifyDataSetChanged();
        // Prices go back to the setData defaults. checkPos is reset and every value is enabled
        // again.
        tvPirce.setText(String.format("¥ %1$s", StringUtil.to2Decimal(defaultPrice)));
        tvPriceOld.setText(String.format("¥ %1$s", StringUtil.to2Decimal(defaultPriceOld)));
        selectSkuId = "";
    }


    /**
     * Replaces the spec groups and variants and shows the default picture and prices. skuData is
     * not set here; it is copied from the adapter on the next tap.
     */
    public void setData(String defaultImage, double defaultPrice, double defaultPriceOld, List<SpecItemDto> skuData, List<ProductsDto> productsDtos) {
        adapter.clear();
        adapter.addAll(skuData);
        this.productsDtos = productsDtos;
        this.defaultPrice = defaultPrice;
        this.defaultPriceOld = defaultPriceOld;
        this.defaultImage = defaultImage;
        GlideUtil.loadPicture(defaultImage,ivPicture);
        tvPirce.setText(String.format("¥ %1$s", StringUtil.to2Decimal(defaultPrice)));
        tvPriceOld.setText(String.format("¥ %1$s", StringUtil.to2Decimal(defaultPriceOld)));
    }

    public void hideAddCart() {
        btnBlue.setVisibility(View.GONE);
    }

    /**
     * 检测sku数据
     */
    private void checkProductSuccess() {
        // One entry per group: the chosen value id, or an empty string where the group has no
        // choice.
        List<String> selectedSpecs = new ArrayList<>();
        for (int i = 0; i < skuData.size(); i++) {
            SpecItemDto specItemDto = skuData.get(i);
            if (specItemDto.getCheckPos() == -1) {
                selectedSpecs.add("");
            } else {
                selectedSpecs.add(specItemDto.getValues().get(specItemDto.getCheckPos()).getValueId());
            }
        }

        // For each group, the other groups' choices are joined to the left and right of each of
        // its own values to form candidate id strings. Example: groups colour (ids 11, 12) and
        // size (ids 21, 22) with only 11 chosen give selectedSpecs [11, ""]. Size values try 11,21
        // and 11,22, and a variant with that string and stock 0 disables that size. Colour values
        // try just 11 and 12, which match no two-part variant id, so their flags stay as they
        // were.
        for (int i = 0; i < skuData.size(); i++) {
            List<SpecItemDto.ValuesBean> valuesBeans = skuData.get(i).getValues();
            String leftSpecsStr = "";
            String rightSpecsStr = "";
            for (int j = 0; j < i; j++) {
                if (StringUtil.isEmpty(leftSpecsStr)) {
                    leftSpecsStr = selectedSpecs.get(j);
                } else {
                    leftSpecsStr += "," + selectedSpecs.get(j);
                }
            }
            for (int j = i + 1; j < selectedSpecs.size(); j++) {
                if (StringUtil.isEmpty(rightSpecsStr)) {
                    rightSpecsStr = selectedSpecs.get(j);
                } else {
                    rightSpecsStr += "," + selectedSpecs.get(j);
                }
            }
            for (int j = 0; j < valuesBeans.size(); j++) {
                String currentSkuIds = "";
                if (StringUtil.isEmpty(leftSpecsStr) && StringUtil.isEmpty(rightSpecsStr)) {
                    currentSkuIds = valuesBeans.get(j).getValueId();
                } else if (StringUtil.isEmpty(leftSpecsStr)) {
                    currentSkuIds = valuesBeans.get(j).getValueId() + "," + rightSpecsStr;
                } else if (StringUtil.isEmpty(rightSpecsStr)) {
                    currentSkuIds = leftSpecsStr + "," + valuesBeans.get(j).getValueId();
                } else {
                    currentSkuIds = leftSpecsStr + "," + valuesBeans.get(j).getValueId() + "," + rightSpecsStr;
                }
                // A value with no exactly matching variant keeps its previous enabled flag; when
                // several variants match, the last one decides.
                for (ProductsDto productsDto : productsDtos) {
                    if (productsDto.getSpecValueIDS().equals(currentSkuIds)) {
                        if (productsDto.getStock() == 0) {
                            valuesBeans.get(j).setEnabled(false);
                        } else {
                            valuesBeans.get(j).setEnabled(true);
                        }
                    }
                }
            }
        }
        int noSelectCount = 0;
        for (int i = 0; i < skuData.size(); i++) {
            if (skuData.get(i).getCheckPos() == -1) {
                noSelectCount ++;
            }
        }
        // Only a complete selection looks up a variant. Otherwise the sku id, text and prices
        // return to their defaults and the callback gets the prompt text.
        if (noSelectCount == 0) {
            getSelectSkuData();
        } else {
            selectSkuId = "";
            tvSku.setText("请选择规格");
            tvPirce.setText(String.format("¥ %1$s", StringUtil.to2Decimal(defaultPrice)));
            tvPriceOld.setText(String.format("¥ %1$s", StringUtil.to2Decimal(defaultPriceOld)));
            if (callBack != null)
                callBack.selectSkuData("请选择：规格 类型");
        }
        // With nothing chosen at all, every value is enabled again, undoing anything disabled
        // above.
        if (noSelectCount == skuData.size()) {
            for (int i = 0; i < skuData.size(); i++) {
                List<SpecItemDto.ValuesBean> valuesBeans = skuData.get(i).getValues();
                for (int j = 0; j < valuesBeans.size(); j++) {
                    valuesBeans.get(j).setEnabled(true);
                }
            }
        }
    }


    /**
     * Only stored and returned; nothing else in this class reads it.
     */
    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * 获取sku数据
     */
    private void getSelectSkuData() {
        String selectSkuText = "";
        String selectSkuIds = "";
        // Joins the chosen value ids with commas in group order, the same form as variant ids, and
        // builds a space-joined label alongside.
        for (int i = 0; i < skuData.size(); i++) {
            SpecItemDto specItemDto = skuData.get(i);
            if (specItemDto.getCheckPos() != -1) {
                SpecItemDto.ValuesBean valuesBean = specItemDto.getValues().get(specItemDto.getCheckPos());
                if (StringUtil.isEmpty(selectSkuIds)) {
                    selectSkuIds = valuesBean.getValueId();
                    selectSkuText = valuesBean.getValue();
                } else {
                    selectSkuIds += "," + valuesBean.getValueId();
                    selectSkuText += " " + valuesBean.getValue();
                }
            }
        }
        // Defaults are written first, and only a variant with this exact id string and stock above
        // 0 overwrites them. A sold-out or unknown combination leaves selectSkuId empty, so the
        // buttons only show a toast.
        selectSkuId = "";
        tvSku.setText("请选择规格");
        tvPirce.setText(String.format("¥ %1$s", StringUtil.to2Decimal(defaultPrice)));
        tvPriceOld.setText(String.format("¥ %1$s", StringUtil.to2Decimal(defaultPriceOld)));
        for (ProductsDto productsDto : productsDtos) {
            if (productsDto.getSpecValueIDS().equals(selectSkuIds) && productsDto.getStock() > 0) {
                //商品图片
                GlideUtil.loadPicture(TextUtils.isEmpty(productsDto.getImage()) ? defaultImage : productsDto.getImage(), ivPicture);
                selectSkuId = productsDto.getSkuId();
                tvSku.setText(String.format("已选%1$s", selectSkuText));
                // Only-pay mode shows the fixed priceSingle string instead of the variant's price.
                tvPirce.setText(String.format("¥ %1$s", isOnlyPay ? priceSingle : StringUtil.to2Decimal(productsDto.getPrice())));
                tvPriceOld.setText(String.format("¥ %1$s", StringUtil.to2Decimal(productsDto.getSpecMarketPrice())));
                // The quantity picker's maximum becomes the variant's stock.
                quantityView.setMaxNum(productsDto.getStock());
                if (callBack != null)
                    callBack.selectSkuData(tvSku.getText().toString());
            }
        }
    }

    /**
     * 设置回调
     *
     * @param callBack
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Source-only IntDef that limits showType arguments to the three constants below.
     */
    @IntDef({SHOW_GOODS_SKU, SHOW_GROUP_SKU, SHOW_ISMAKER_SKU})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {
    }

    /**
     * addCart and payNow fire after the dialog closes, comfirm before it. selectSkuData gets the
     * prompt when a selection is incomplete and the chosen label when a variant matches.
     */
    public interface CallBack {
        void addCart(String selectSkuId, double price, int num);

        void payNow(String selectSkuId, int num);

        void selectSkuData(String selectSkuText);

        void comfirm(String selectSkuId, int num, boolean isOnlyPay);
    }

    public final static int SHOW_GOODS_SKU = 1;//1、普通商品规格对话框
    public final static int SHOW_GROUP_SKU = 2;//2、拼团的规格对话框
    public final static int SHOW_ISMAKER_SKU = 3;//3、规格对话框
}
