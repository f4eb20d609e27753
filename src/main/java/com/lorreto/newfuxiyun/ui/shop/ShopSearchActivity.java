package com.lorreto.newfuxiyun.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;

/**
 * The goods search of the shop tab: the keyword typed here opens ShopItemActivity, which lists the
 * goods whose name matches it ("name" extra, searched as commodityName(...)).
 */
public class ShopSearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search);
        findViewById(R.id.close).setOnClickListener(v -> finish());
        EditText et_search = findViewById(R.id.et_search);
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            Intent intent = new Intent(this, ShopItemActivity.class);
            intent.putExtra("name", et_search.getText().toString().trim());
            startActivity(intent);
            return true;
        });
    }
}
