package unnamed;

import android.content.BroadcastReceiver;

/*
 * BroadcastReceiver 基类。
 */
abstract public class BaseBroadcastReceiver extends BroadcastReceiver {

}
