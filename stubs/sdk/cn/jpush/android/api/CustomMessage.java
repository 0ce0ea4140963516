// Stand-in for the JPush SDK's CustomMessage: a custom (in-app) message as the receiver hands it over.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;
}
