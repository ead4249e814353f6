// Stand-in for Surf's converter-gson library (ru.surfstudio.android.converter.gson.Required): marks a response field that must be present.
package ru.surfstudio.android.converter.gson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Required {
}
