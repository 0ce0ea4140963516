/*
 * Extends JPush's JCommonService unchanged, so all behaviour comes from the base service.
 */
package com.elvino.yabei.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
