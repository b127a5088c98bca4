// Stand-in for the WeChat SDK (see WXAPIFactory): the command types of WeChat's answers.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_PAY_BY_WX = 5;
}
