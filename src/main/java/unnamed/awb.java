package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Gson's SerializedName under its obfuscated name (a = value); read by ApiConfig's field naming. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface awb {
  String a();
}
