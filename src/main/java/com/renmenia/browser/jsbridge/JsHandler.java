package com.renmenia.browser.jsbridge;

/**
 * 
 * <p>Description: JS处理类接口<p>
 */
public interface JsHandler {

    /**
     * 在handler中aciton函数存在
     * 根据json参数返回结果 json
     * @param action 访问的js方法
     * @param json 参数
     * @return json数据
     */
    String execute(String action, String json);

    /**
     * 处理成功的情况下，创建返回结果
     * 接口的实现应该保证按照协议格式返回对应的结果
     * @param result 结果码
     * @param data 结果数据 一般是json数据
     * @return 返回特定格式的字符串
     */
    String createResponse(int result, String data);

    /**
     * 创建只包含结果码的返回结果
     * @param result 结果码
     * @return 返回特定格式的字符串
     */
    String createResponse(int result);
}
