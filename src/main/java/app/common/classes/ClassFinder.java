/*
 * Lists the class names in the app's own dex file that contain a given package string. Names
 * containing '$' are skipped, which excludes nested and anonymous classes.
 */
package app.common.classes;

import android.content.Context;
import android.util.Log;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class ClassFinder {

    /**
     * 获取本应用的class路径
     */
    public static List<String> findClassNames(Context context, String pack) {
        Log.d("gamekit_log", "packageName: " + pack);
        List<String> classNames = new ArrayList<>();
        try {

            DexFile df = new DexFile(context.getPackageCodePath());//通过DexFile查找当前的APK中可执行文件
            Enumeration<String> enumeration = df.entries();//获取df中的元素  这里包含了所有可执行的类名 该类名包含了包名+类名的方式
            while (enumeration.hasMoreElements()) {//遍历
                String className = enumeration.nextElement();
                Log.d("gamekit_log", "className: " + className);
                // This is a substring match, not a prefix match, so classes in subpackages also
                // pass.
                if (className.contains(pack)) {//如果包名中包含了之前确定的包名
                    if (-1 == className.indexOf("$")) {
                        classNames.add(className);//添加自定义的类名
                    }
                }
            }
            df.close();
        } catch (IOException e) {
            // On an IOException the trace is printed and whatever was collected so far is
            // returned, possibly an empty list.
            e.printStackTrace();
        }
        return classNames;
    }
}
