/*
 * Shows a confirm-order screen for the OrderManagerBean passed in the launching Intent under the
 * key "list", and lists its detail entries through orderManagerAdapter4Detail. The screen shows
 * how many entries there are and the sum of their money fields. Both values are computed at the
 * end of onCreate and again each time the adapter reports a deletion. The delete icon asks the
 * adapter for its delete view, and the adapter reports the delete state back so the icon can
 * switch between a check mark and a bin. Tapping an entry opens OrderConfirmActivity.
 */
package com.lorreto.newfuxiyun.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;

import java.util.List;

public class OrderDetailActivity extends AppCompatActivity {
    LinearLayout layout_header_back;
    TextView tv_header_title;
    private RecyclerView order_rv;
    private ImageView delete;
    private TextView tv3;
    private OrderManagerBean newOrderBean;
    int sum;
    private TextView tv_total;
    private TextView submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        layout_header_back = (LinearLayout)findViewById(R.id.layout_header_back);
        tv_header_title = (TextView)findViewById(R.id.tv_header_title);
        order_rv = findViewById(R.id.order_rv);
        delete = findViewById(R.id.delete);
        tv3 = findViewById(R.id.tv3);
        tv_total = findViewById(R.id.tv_total);
        submit = findViewById(R.id.submit);
        tv_header_title.setText("确认订单");
        // The extra must be present and hold an OrderManagerBean with a detail list; otherwise the
        // cast or the getDetail call below fails and the screen cannot open.
        newOrderBean = (OrderManagerBean)getIntent().getSerializableExtra("list");
        orderManagerAdapter4Detail adapter = new orderManagerAdapter4Detail(OrderDetailActivity.this,newOrderBean.getDetail());
        order_rv.setAdapter(adapter);
        adapter.setOnItemClick((view, layoutPosition) ->
                OrderDetailActivity.this.startActivity(new Intent(OrderDetailActivity.this,OrderConfirmActivity.class)));
        adapter.setDataobserve(new orderManagerAdapter4Detail.CheckObserve() {
            @Override
            public void OnChange(List<Integer> list) {
                //对已点击删除的进行移除
                try {
                    // Only the first value in the reported list is used; an empty list makes
                    // get(0) throw IndexOutOfBoundsException, which the catch below swallows so
                    // the screen stays up.
                    adapter.removeView(list.get(0));
                    newOrderBean.getDetail().remove(list.get(0));
                    tv3.setText("已选" + newOrderBean.getDetail().size() + "项");
                    // sum is reset before re-adding so it reflects only the current entries; each
                    // money string must parse as an int, so two entries of "20000" show ￥ 40000.
                    sum = 0;
                    for (OrderManagerBean.DetailBean item : newOrderBean.getDetail())
                        sum += Integer.parseInt(item.getMoney());
                    tv_total.setText("￥ " + sum);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnDelateViewObserve(isDelete -> {
            // A true flag shows the check icon and a false flag restores the bin icon.
            if(isDelete){
                delete.setBackgroundResource(R.drawable.ic_check_black_24dp);
            }else{
                delete.setBackgroundResource(R.drawable.ic_delete_forever_black_24dp);
            }
        });

        layout_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon itself changes only through the delete-view observer above, not in this
                // handler.
                adapter.showDeleteView();
            }
        });
        // The initial count and total are computed the same way as after a deletion.
        tv3.setText("已选"+newOrderBean.getDetail().size()+"项");
        sum = 0;
        for (OrderManagerBean.DetailBean item: newOrderBean.getDetail()) {
            sum += Integer.parseInt(item.getMoney());
        }
        tv_total.setText("￥ "+sum);
    }
}
