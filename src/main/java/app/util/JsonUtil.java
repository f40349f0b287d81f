/*
 * Parses a JSON array into a list of the given class in two steps. Each element is first read as a
 * JsonObject, then each object is converted on its own. This avoids erasure of the generic element
 * type.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class JsonUtil {
    //把json数组逐项解析成指定类型的list
    public static <T> ArrayList<T> parseList(String json, Class<T> cls){
        Type type=new TypeToken<ArrayList<JsonObject>>(){}.getType();
        // Empty input makes Gson return null here, and the loop below then throws
        // NullPointerException. An element that is not a JSON object makes this parse throw.
        ArrayList<JsonObject> tempList= new Gson().fromJson(json,type);
        ArrayList<T> list=new ArrayList<>();
        for (JsonObject jsonObject : tempList) {
            list.add(new Gson().fromJson(jsonObject,cls));
        }
        return list;
    }
}
