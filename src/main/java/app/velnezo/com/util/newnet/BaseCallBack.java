/*
 * Records at construction the type that a concrete subclass supplies for T, so that a parser can
 * deserialize a response into mType. Subclasses then handle the result through onFailure, onError
 * or onSuccess.
 */
package app.velnezo.com.util.newnet;

import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

public abstract class BaseCallBack<T> {
    public Type mType;

    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A subclass that extends the raw BaseCallBack has no type argument, so mType ends up
        // null.
        if (superclass instanceof Class) {
            return null;
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    public BaseCallBack() {
        mType = getSuperclassTypeParameter(getClass());
    }

    public abstract void onFailure(Call call, IOException e);

    public abstract void onError(int type);

    public abstract void onSuccess(T response);
}
