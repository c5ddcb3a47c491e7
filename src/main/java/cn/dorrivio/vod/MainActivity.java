package cn.dorrivio.vod;

import cn.dorrivio.vod.base.BaseActivity;

public class MainActivity extends BaseActivity {
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }
}
