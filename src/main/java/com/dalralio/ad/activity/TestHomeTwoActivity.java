package com.dalralio.ad.activity;

/**
 * 新手指南之后进入的首页
 */
public class TestHomeTwoActivity extends TestNewHomeActivity {
}
