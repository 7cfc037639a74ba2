/*
 * ARouter serialization service that hands every conversion to fastjson. json2Object and
 * parseObject parse a string into the given class or type, and object2Json writes any object as
 * JSON.
 */
package com.talvenix.youbates.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * ARouter locates this implementation through the /service/json path.
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {
    @Override
    public <T> T json2Object(String s, Class<T> aClass) {
        return JSON.parseObject(s, aClass);
    }

    @Override
    public String object2Json(Object o) {
        return JSON.toJSONString(o);
    }

    @Override
    public <T> T parseObject(String s, Type type) {
        return JSON.parseObject(s, type);
    }

    /**
     * Nothing to set up, because every method calls fastjson's static JSON methods directly.
     */
    @Override
    public void init(Context context) {
    }
}
