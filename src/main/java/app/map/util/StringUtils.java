/*
 * Joins a list with a separator, splits a string by regex, and tests strings for null or empty.
 */
package app.map.util;

import java.util.List;

public class StringUtils {
 public static String join(List<String> list,String separateChar){
     String string="";
     // Example: [a, b] with "," builds "a,b," and the trim gives "a,b"; a null or empty list
     // returns "".
     if(list!=null&&list.size()>0) {
         for (int i = 0; i < list.size(); i++) {
                 string = string + list.get(i) + separateChar;
         }
         // 去掉末尾多余的分隔符
         string = string.substring(0, string.length() - separateChar.length());
     }
     return string;
 }

 public static String[] split(String string,String regex){
     // regex is a regular expression, so "." must be escaped as "\\." to split on a dot.
     return  string.split(regex);
 }

    public static boolean isNullOrEmpty(String str) {
        return null == str || str.isEmpty();
    }
}
