/*
 * Fills the two routed fields of a ProductDetailActivity from its launch intent. The "product"
 * extra is read as a string and parsed into a ProductModel by the SerializationService that the
 * router returns. "productType" is read as an int.
 */
package com.talvenix.youbates.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talvenix.youbates.models.ProductModel;

public class ProductDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductDetailActivity substitute = (ProductDetailActivity)target;
    // With no service, product is not assigned and only an error is logged.
    if (null != serializationService) {
      substitute.product = serializationService.parseObject(substitute.getIntent().getStringExtra("product"), new TypeWrapper<ProductModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'product' in class 'ProductDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.productType = substitute.getIntent().getIntExtra("productType", substitute.productType) ;
  }
}
