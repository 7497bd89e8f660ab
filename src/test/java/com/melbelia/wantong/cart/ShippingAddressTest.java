package com.melbelia.wantong.cart;

import com.melbelia.wantong.activity.cart.ShippingAddressActivity;
import com.melbelia.wantong.activity.mine.AddShippingAddressActivity;
import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.melbelia.wantong.cart.CartTest.cartOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Shipping addresses from the settings: add with the region picker, edit, set default, delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShippingAddressTest {

    private Phone phone;

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void addEditSetDefaultAndDelete() {
        phone = cartOf("13800000001");
        phone.exec("tap rb_mine");
        phone.exec("wait 3");
        phone.exec("tap tv_setting");
        phone.exec("tap rl_addressManage");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof ShippingAddressActivity);
        phone.exec("tap btn_add_address");
        phone.exec("wait 1");
        // The form checks its fields in order, so an empty name is refused before the phone number
        // or the region is looked at.
        assertTrue(phone.exec("tap btn_save").contains("toast: 请填写收货人"));
        phone.exec("type et_name 小刚");
        phone.exec("type et_phone 12345");
        // A five-digit number fails the phone check once the name passes.
        assertTrue(phone.exec("tap btn_save").contains("toast: 请填写正确的电话号码"));
        phone.exec("type et_phone 13900000003");
        assertTrue(phone.exec("tap btn_save").contains("toast: 请选择省市区"));
        // The region picker is driven by its labels: the province, then the district, then the
        // confirm button.
        phone.exec("tap rl_select_area");
        phone.exec("text 天津市");
        phone.exec("text 南开区");
        phone.exec("text 确定");
        phone.exec("type et_detailAddress 鞍山西道1号");
        String out = phone.exec("tap btn_save") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 添加成功"));
        // The new address is the third row, index 2. Its line joins province, city, district and
        // street, so the municipality name appears twice.
        assertTrue(out, out.contains("#2 小刚 | 13900000003 | 天津市天津市南开区鞍山西道1号 | 设为默认"));
        phone.exec("tap tv_edit");
        phone.exec("wait 1");
        phone.exec("type et_detailAddress 建国路99号");
        out = phone.exec("tap btn_save") + phone.exec("wait 2");
        // The edit opened the first row, so only its street changes and it stays the default.
        assertTrue(out, out.contains("#0 小明 | 13800000001 | 北京市北京市朝阳区建国路99号 | 默认地址"));
        out = phone.exec("text 设为默认") + phone.exec("wait 2");
        assertTrue(out, out.contains("#0 小明 | 13800000001 | 天津市天津市和平区南京路100号 | 默认地址"));
        phone.exec("tap tv_delete");
        out = phone.exec("text 确认删除") + phone.exec("wait 2") + phone.exec("screen");
        // Two of the three rows remain, and the default mark is back on the Beijing address.
        assertTrue(out, out.contains("2 items"));
        assertFalse(out, out.contains("南京路100号"));
        assertTrue(out, out.contains("#0 小明 | 13800000001 | 北京市北京市朝阳区建国路99号 | 默认地址"));
        assertFalse(phone.top() instanceof AddShippingAddressActivity);
    }
}
