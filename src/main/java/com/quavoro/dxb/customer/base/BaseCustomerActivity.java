/*
 * Base of the customer-service screens (chat and leave messages): the same title-bar frame as
 * the app's other screens; a screen that draws its own header hides mTopView.
 */
package com.quavoro.dxb.customer.base;

import com.quavoro.dxb.base.BaseCommenActivity;

/**
 * 客服界面基类
 */
public abstract class BaseCustomerActivity extends BaseCommenActivity {
}
