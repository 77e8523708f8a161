package top.dorlatec.westylewin.testsupport;

import org.robolectric.annotation.Config;
import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Loads Sign (and so native-lib) once per JVM: a JNI library belongs to the class loader that loaded it,
 * and every Robolectric sandbox has its own, so Sign is left to the test class loader.
 */
public class NativeLibConfigurer extends AndroidConfigurer {
    public NativeLibConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void withConfig(InstrumentationConfiguration.Builder builder, Config config) {
        super.withConfig(builder, config);
        builder.doNotAcquireClass("top.dorlatec.westylewin.Sign");
    }
}
