/*
 * Static fields shared across the app, starting at zero or a new UserBean.
 */
package app.util;

import com.torsabex.order.bean.UserBean;

public class GlobalState {

  public static int isShow;
  public static int isKCShow;
  public static int storeId;
  public static UserBean currentUser = new UserBean();
}
