/*
 * Shows the details of one cultural item taken from a CulturalEntity passed in the intent extras
 * under "cultural_normal_info", with its index under "position". Nine fields become label and
 * value lines in cultural_info, and the description goes into cultural_intro, with a placeholder
 * text when it is empty. The back button closes the screen through onBackPressed.
 */
package com.lorreto.newfuxiyun.ui.online.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.entity.CulturalEntity;

public class CulturalInfoActivity extends BaseActivity {
    CulturalEntity mCulturalEntity;
    private String cultural_name;
    private String cultural_date;
    private String existing_museum;
    private String cultural_shape;
    private String cultural_style;
    private String cultural_size;
    private String cultural_ISLI_code;
    private String unearthed_time;
    private String unearthed_site;

    @BindView(R.id.cultural_info)
    TextView cultural_info;
    @BindView(R.id.cultural_intro)
    TextView cultural_intro;

    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cultural_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        Bundle bundle = getIntent().getExtras();
        // The extras and the entity must be present, or the calls below throw. A missing
        // "position" gives 0, which is getInt's default.
        mCulturalEntity  = (CulturalEntity) bundle.getSerializable("cultural_normal_info");
        position = bundle.getInt("position");
        // Every field is read from the same entry. A position outside the data list throws.
        cultural_name = mCulturalEntity.getData().get(position).get_$Cultural_name96();
        cultural_date = mCulturalEntity.getData().get(position).getCultural_date();
        existing_museum = mCulturalEntity.getData().get(position).getExisting_museum();
        cultural_shape = mCulturalEntity.getData().get(position).getCultural_shape();
        cultural_style = mCulturalEntity.getData().get(position).getCultural_style();
        cultural_size = mCulturalEntity.getData().get(position).getCultural_size();
        cultural_ISLI_code = mCulturalEntity.getData().get(position).getCultural_ISLI_code();
        unearthed_time = mCulturalEntity.getData().get(position).getUnearthed_time();
        unearthed_site = mCulturalEntity.getData().get(position).getUnearthed_site();
        // The labels have different numbers of tabs after them so the values line up in one
        // column. Null values are written as the text "null" by the string concatenation.
        cultural_info.setText(
                "\t\t" + "文物名称:" + "\t\t\t" + cultural_name + "\n" +
                        "\t\t" + "朝代:" + "\t\t\t\t\t\t" + cultural_date + "\n" +
                        "\t\t" + "现存博物馆:" + "\t\t" + existing_museum + "\n" +
                        "\t\t" + "形制:" + "\t\t\t\t\t\t" + cultural_shape + "\n" +
                        "\t\t" + "文物类别:" + "\t\t\t" + cultural_style + "\n" +
                        "\t\t" + "文物尺寸:" + "\t\t\t" + cultural_size + "\n" +
                        "\t\t" + "ISLI编码:" + "\t\t\t\t" + cultural_ISLI_code + "\n" +
                        "\t\t" + "出土时间:" + "\t\t\t" + unearthed_time + "\n" +
                        "\t\t" + "出土地点:" + "\t\t\t" + unearthed_site
        );
        // An empty description shows the placeholder text, while a null description throws on
        // isEmpty.
        if(!mCulturalEntity.getData().get(position).getCultural_description().isEmpty()){
            cultural_intro.setText(mCulturalEntity.getData().get(position).getCultural_description());
        }else {
            cultural_intro.setText("正在快马加鞭赶来，敬请期待！");
        }

    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            // Goes through onBackPressed, so any back handling in the base class also runs.
            onBackPressed();
        }
    }
}
