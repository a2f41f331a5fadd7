/*
 * Exposes the data-transport runtime's protobuf encoder Configurator as one constant, read once
 * when the class loads.
 */
package unnamed;

import com.google.android.datatransport.runtime.AutoProtoEncoderDoNotUseEncoder;
import com.google.firebase.encoders.config.Configurator;

public abstract class EncoderConfigurations {
    public static final Configurator PROTOBUF = AutoProtoEncoderDoNotUseEncoder.CONFIG;
}
