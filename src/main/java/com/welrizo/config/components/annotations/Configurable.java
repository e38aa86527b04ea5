package com.welrizo.config.components.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a WelrizoComponent class as accessible through configuration access.
 * The annotation is read at runtime by
 * {@link com.welrizo.config.components.annotations.ConfigurableCheck#isConfigurable}.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Configurable {   

}
