/*
 * Called by ARouter's `inject`, this copies the "index" intent extra into `OrdersActivity.index`.
 * If the extra is absent, the field's existing value is kept.
 */
package com.talvenix.youbates.ui.profile;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrdersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrdersActivity substitute = (OrdersActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
