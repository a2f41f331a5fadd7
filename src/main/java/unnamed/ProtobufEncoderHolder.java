/*
 * Holds one shared ProtobufEncoder, built once at class initialization from the PROTOBUF
 * configuration.
 */
package unnamed;

import com.google.firebase.encoders.proto.ProtobufEncoder;

public abstract class ProtobufEncoderHolder {
    public static final ProtobufEncoder ENCODER = ProtobufEncoder.builder().configureWith(EncoderConfigurations.PROTOBUF).build();
}
