package zenlanor.android.v1;

import com.google.protobuf.AbstractMessageLite;

import java.util.Objects;

public final class Transport {
  private Transport() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public interface HandshakeResultOrBuilder extends
      // @@protoc_insertion_point(interface_extends:zenlanor.android.v1.HandshakeResult)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string android_session_id = 1;</code>
     * @return The androidSessionId.
     */
    java.lang.String getAndroidSessionId();
    /**
     * <code>string android_session_id = 1;</code>
     * @return The bytes for androidSessionId.
     */
    com.google.protobuf.ByteString
        getAndroidSessionIdBytes();

    /**
     * <code>int64 generation = 2;</code>
     * @return The generation.
     */
    long getGeneration();

    /**
     * <code>uint32 accepted_version = 3;</code>
     * @return The acceptedVersion.
     */
    int getAcceptedVersion();
  }
  /**
   * Protobuf type {@code zenlanor.android.v1.HandshakeResult}
   */
  public static final class HandshakeResult extends
      com.google.protobuf.GeneratedMessageLite<
          HandshakeResult, HandshakeResult.Builder> implements
      // @@protoc_insertion_point(message_implements:zenlanor.android.v1.HandshakeResult)
      HandshakeResultOrBuilder {
    private HandshakeResult() {
      androidSessionId_ = "";
    }
    public static final int ANDROID_SESSION_ID_FIELD_NUMBER = 1;
    private java.lang.String androidSessionId_;
    /**
     * <code>string android_session_id = 1;</code>
     * @return The androidSessionId.
     */
    @Override
    public java.lang.String getAndroidSessionId() {
      return androidSessionId_;
    }
    /**
     * <code>string android_session_id = 1;</code>
     * @return The bytes for androidSessionId.
     */
    @Override
    public com.google.protobuf.ByteString
        getAndroidSessionIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(androidSessionId_);
    }
    /**
     * <code>string android_session_id = 1;</code>
     * @param value The androidSessionId to set.
     */
    private void setAndroidSessionId(
        java.lang.String value) {
      Objects.requireNonNull(value);
  
      androidSessionId_ = value;
    }
    /**
     * <code>string android_session_id = 1;</code>
     */
    private void clearAndroidSessionId() {
      
      androidSessionId_ = getDefaultInstance().getAndroidSessionId();
    }
    /**
     * <code>string android_session_id = 1;</code>
     * @param value The bytes for androidSessionId to set.
     */
    private void setAndroidSessionIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      androidSessionId_ = value.toStringUtf8();
      
    }

    public static final int GENERATION_FIELD_NUMBER = 2;
    private long generation_;
    /**
     * <code>int64 generation = 2;</code>
     * @return The generation.
     */
    @Override
    public long getGeneration() {
      return generation_;
    }
    /**
     * <code>int64 generation = 2;</code>
     * @param value The generation to set.
     */
    private void setGeneration(long value) {
      
      generation_ = value;
    }
    /**
     * <code>int64 generation = 2;</code>
     */
    private void clearGeneration() {
      
      generation_ = 0L;
    }

    public static final int ACCEPTED_VERSION_FIELD_NUMBER = 3;
    private int acceptedVersion_;
    /**
     * <code>uint32 accepted_version = 3;</code>
     * @return The acceptedVersion.
     */
    @Override
    public int getAcceptedVersion() {
      return acceptedVersion_;
    }
    /**
     * <code>uint32 accepted_version = 3;</code>
     * @param value The acceptedVersion to set.
     */
    private void setAcceptedVersion(int value) {
      
      acceptedVersion_ = value;
    }
    /**
     * <code>uint32 accepted_version = 3;</code>
     */
    private void clearAcceptedVersion() {
      
      acceptedVersion_ = 0;
    }

    public static HandshakeResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HandshakeResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HandshakeResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HandshakeResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HandshakeResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HandshakeResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HandshakeResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HandshakeResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HandshakeResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HandshakeResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HandshakeResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HandshakeResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HandshakeResult prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code zenlanor.android.v1.HandshakeResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          HandshakeResult, Builder> implements
        // @@protoc_insertion_point(builder_implements:zenlanor.android.v1.HandshakeResult)
        HandshakeResultOrBuilder {
      // Construct using Transport.HandshakeResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string android_session_id = 1;</code>
       * @return The androidSessionId.
       */
      @Override
      public java.lang.String getAndroidSessionId() {
        return instance.getAndroidSessionId();
      }
      /**
       * <code>string android_session_id = 1;</code>
       * @return The bytes for androidSessionId.
       */
      @Override
      public com.google.protobuf.ByteString
          getAndroidSessionIdBytes() {
        return instance.getAndroidSessionIdBytes();
      }
      /**
       * <code>string android_session_id = 1;</code>
       * @param value The androidSessionId to set.
       * @return This builder for chaining.
       */
      public Builder setAndroidSessionId(
          java.lang.String value) {
        copyOnWrite();
        instance.setAndroidSessionId(value);
        return this;
      }
      /**
       * <code>string android_session_id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAndroidSessionId() {
        copyOnWrite();
        instance.clearAndroidSessionId();
        return this;
      }
      /**
       * <code>string android_session_id = 1;</code>
       * @param value The bytes for androidSessionId to set.
       * @return This builder for chaining.
       */
      public Builder setAndroidSessionIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAndroidSessionIdBytes(value);
        return this;
      }

      /**
       * <code>int64 generation = 2;</code>
       * @return The generation.
       */
      @Override
      public long getGeneration() {
        return instance.getGeneration();
      }
      /**
       * <code>int64 generation = 2;</code>
       * @param value The generation to set.
       * @return This builder for chaining.
       */
      public Builder setGeneration(long value) {
        copyOnWrite();
        instance.setGeneration(value);
        return this;
      }
      /**
       * <code>int64 generation = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearGeneration() {
        copyOnWrite();
        instance.clearGeneration();
        return this;
      }

      /**
       * <code>uint32 accepted_version = 3;</code>
       * @return The acceptedVersion.
       */
      @Override
      public int getAcceptedVersion() {
        return instance.getAcceptedVersion();
      }
      /**
       * <code>uint32 accepted_version = 3;</code>
       * @param value The acceptedVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAcceptedVersion(int value) {
        copyOnWrite();
        instance.setAcceptedVersion(value);
        return this;
      }
      /**
       * <code>uint32 accepted_version = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearAcceptedVersion() {
        copyOnWrite();
        instance.clearAcceptedVersion();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:zenlanor.android.v1.HandshakeResult)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new HandshakeResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "androidSessionId_",
              "generation_",
              "acceptedVersion_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0002\u0003\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<HandshakeResult> parser = PARSER;
          if (parser == null) {
            synchronized (HandshakeResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HandshakeResult>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        default: {
          throw null;
        }
      }
    }


    // @@protoc_insertion_point(class_scope:zenlanor.android.v1.HandshakeResult)
    private static final HandshakeResult DEFAULT_INSTANCE;
    static {
      HandshakeResult defaultInstance = new HandshakeResult();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HandshakeResult.class, defaultInstance);
    }

    public static HandshakeResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HandshakeResult> PARSER;

    public static com.google.protobuf.Parser<HandshakeResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HandshakeRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:zenlanor.android.v1.HandshakeRequest)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string ticket = 1;</code>
     * @return The ticket.
     */
    java.lang.String getTicket();
    /**
     * <code>string ticket = 1;</code>
     * @return The bytes for ticket.
     */
    com.google.protobuf.ByteString
        getTicketBytes();

    /**
     * <code>string challenge_signature = 2;</code>
     * @return The challengeSignature.
     */
    java.lang.String getChallengeSignature();
    /**
     * <code>string challenge_signature = 2;</code>
     * @return The bytes for challengeSignature.
     */
    com.google.protobuf.ByteString
        getChallengeSignatureBytes();

    /**
     * <code>string channel_nonce = 3;</code>
     * @return The channelNonce.
     */
    java.lang.String getChannelNonce();
    /**
     * <code>string channel_nonce = 3;</code>
     * @return The bytes for channelNonce.
     */
    com.google.protobuf.ByteString
        getChannelNonceBytes();

    /**
     * <code>optional string app_version = 4;</code>
     * @return Whether the appVersion field is set.
     */
    boolean hasAppVersion();
    /**
     * <code>optional string app_version = 4;</code>
     * @return The appVersion.
     */
    java.lang.String getAppVersion();
    /**
     * <code>optional string app_version = 4;</code>
     * @return The bytes for appVersion.
     */
    com.google.protobuf.ByteString
        getAppVersionBytes();

    /**
     * <code>optional string device_model = 5;</code>
     * @return Whether the deviceModel field is set.
     */
    boolean hasDeviceModel();
    /**
     * <code>optional string device_model = 5;</code>
     * @return The deviceModel.
     */
    java.lang.String getDeviceModel();
    /**
     * <code>optional string device_model = 5;</code>
     * @return The bytes for deviceModel.
     */
    com.google.protobuf.ByteString
        getDeviceModelBytes();
  }
  /**
   * Protobuf type {@code zenlanor.android.v1.HandshakeRequest}
   */
  public static final class HandshakeRequest extends
      com.google.protobuf.GeneratedMessageLite<
          HandshakeRequest, HandshakeRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:zenlanor.android.v1.HandshakeRequest)
      HandshakeRequestOrBuilder {
    private HandshakeRequest() {
      ticket_ = "";
      challengeSignature_ = "";
      channelNonce_ = "";
      appVersion_ = "";
      deviceModel_ = "";
    }
    private int bitField0_;
    public static final int TICKET_FIELD_NUMBER = 1;
    private java.lang.String ticket_;
    /**
     * <code>string ticket = 1;</code>
     * @return The ticket.
     */
    @Override
    public java.lang.String getTicket() {
      return ticket_;
    }
    /**
     * <code>string ticket = 1;</code>
     * @return The bytes for ticket.
     */
    @Override
    public com.google.protobuf.ByteString
        getTicketBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(ticket_);
    }
    /**
     * <code>string ticket = 1;</code>
     * @param value The ticket to set.
     */
    private void setTicket(
        java.lang.String value) {
      Objects.requireNonNull(value);
  
      ticket_ = value;
    }
    /**
     * <code>string ticket = 1;</code>
     */
    private void clearTicket() {
      
      ticket_ = getDefaultInstance().getTicket();
    }
    /**
     * <code>string ticket = 1;</code>
     * @param value The bytes for ticket to set.
     */
    private void setTicketBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ticket_ = value.toStringUtf8();
      
    }

    public static final int CHALLENGE_SIGNATURE_FIELD_NUMBER = 2;
    private java.lang.String challengeSignature_;
    /**
     * <code>string challenge_signature = 2;</code>
     * @return The challengeSignature.
     */
    @Override
    public java.lang.String getChallengeSignature() {
      return challengeSignature_;
    }
    /**
     * <code>string challenge_signature = 2;</code>
     * @return The bytes for challengeSignature.
     */
    @Override
    public com.google.protobuf.ByteString
        getChallengeSignatureBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(challengeSignature_);
    }
    /**
     * <code>string challenge_signature = 2;</code>
     * @param value The challengeSignature to set.
     */
    private void setChallengeSignature(
        java.lang.String value) {
      Objects.requireNonNull(value);
  
      challengeSignature_ = value;
    }
    /**
     * <code>string challenge_signature = 2;</code>
     */
    private void clearChallengeSignature() {
      
      challengeSignature_ = getDefaultInstance().getChallengeSignature();
    }
    /**
     * <code>string challenge_signature = 2;</code>
     * @param value The bytes for challengeSignature to set.
     */
    private void setChallengeSignatureBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      challengeSignature_ = value.toStringUtf8();
      
    }

    public static final int CHANNEL_NONCE_FIELD_NUMBER = 3;
    private java.lang.String channelNonce_;
    /**
     * <code>string channel_nonce = 3;</code>
     * @return The channelNonce.
     */
    @Override
    public java.lang.String getChannelNonce() {
      return channelNonce_;
    }
    /**
     * <code>string channel_nonce = 3;</code>
     * @return The bytes for channelNonce.
     */
    @Override
    public com.google.protobuf.ByteString
        getChannelNonceBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(channelNonce_);
    }
    /**
     * <code>string channel_nonce = 3;</code>
     * @param value The channelNonce to set.
     */
    private void setChannelNonce(
        java.lang.String value) {
      Objects.requireNonNull(value);
  
      channelNonce_ = value;
    }
    /**
     * <code>string channel_nonce = 3;</code>
     */
    private void clearChannelNonce() {
      
      channelNonce_ = getDefaultInstance().getChannelNonce();
    }
    /**
     * <code>string channel_nonce = 3;</code>
     * @param value The bytes for channelNonce to set.
     */
    private void setChannelNonceBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      channelNonce_ = value.toStringUtf8();
      
    }

    public static final int APP_VERSION_FIELD_NUMBER = 4;
    private java.lang.String appVersion_;
    /**
     * <code>optional string app_version = 4;</code>
     * @return Whether the appVersion field is set.
     */
    @Override
    public boolean hasAppVersion() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string app_version = 4;</code>
     * @return The appVersion.
     */
    @Override
    public java.lang.String getAppVersion() {
      return appVersion_;
    }
    /**
     * <code>optional string app_version = 4;</code>
     * @return The bytes for appVersion.
     */
    @Override
    public com.google.protobuf.ByteString
        getAppVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appVersion_);
    }
    /**
     * <code>optional string app_version = 4;</code>
     * @param value The appVersion to set.
     */
    private void setAppVersion(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000001;
      appVersion_ = value;
    }
    /**
     * <code>optional string app_version = 4;</code>
     */
    private void clearAppVersion() {
      bitField0_ = (bitField0_ & ~0x00000001);
      appVersion_ = getDefaultInstance().getAppVersion();
    }
    /**
     * <code>optional string app_version = 4;</code>
     * @param value The bytes for appVersion to set.
     */
    private void setAppVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      appVersion_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int DEVICE_MODEL_FIELD_NUMBER = 5;
    private java.lang.String deviceModel_;
    /**
     * <code>optional string device_model = 5;</code>
     * @return Whether the deviceModel field is set.
     */
    @Override
    public boolean hasDeviceModel() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string device_model = 5;</code>
     * @return The deviceModel.
     */
    @Override
    public java.lang.String getDeviceModel() {
      return deviceModel_;
    }
    /**
     * <code>optional string device_model = 5;</code>
     * @return The bytes for deviceModel.
     */
    @Override
    public com.google.protobuf.ByteString
        getDeviceModelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceModel_);
    }
    /**
     * <code>optional string device_model = 5;</code>
     * @param value The deviceModel to set.
     */
    private void setDeviceModel(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000002;
      deviceModel_ = value;
    }
    /**
     * <code>optional string device_model = 5;</code>
     */
    private void clearDeviceModel() {
      bitField0_ = (bitField0_ & ~0x00000002);
      deviceModel_ = getDefaultInstance().getDeviceModel();
    }
    /**
     * <code>optional string device_model = 5;</code>
     * @param value The bytes for deviceModel to set.
     */
    private void setDeviceModelBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      deviceModel_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static HandshakeRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HandshakeRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HandshakeRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HandshakeRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HandshakeRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HandshakeRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HandshakeRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HandshakeRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HandshakeRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HandshakeRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HandshakeRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HandshakeRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HandshakeRequest prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code zenlanor.android.v1.HandshakeRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          HandshakeRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:zenlanor.android.v1.HandshakeRequest)
        HandshakeRequestOrBuilder {
      // Construct using Transport.HandshakeRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string ticket = 1;</code>
       * @return The ticket.
       */
      @Override
      public java.lang.String getTicket() {
        return instance.getTicket();
      }
      /**
       * <code>string ticket = 1;</code>
       * @return The bytes for ticket.
       */
      @Override
      public com.google.protobuf.ByteString
          getTicketBytes() {
        return instance.getTicketBytes();
      }
      /**
       * <code>string ticket = 1;</code>
       * @param value The ticket to set.
       * @return This builder for chaining.
       */
      public Builder setTicket(
          java.lang.String value) {
        copyOnWrite();
        instance.setTicket(value);
        return this;
      }
      /**
       * <code>string ticket = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTicket() {
        copyOnWrite();
        instance.clearTicket();
        return this;
      }
      /**
       * <code>string ticket = 1;</code>
       * @param value The bytes for ticket to set.
       * @return This builder for chaining.
       */
      public Builder setTicketBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTicketBytes(value);
        return this;
      }

      /**
       * <code>string challenge_signature = 2;</code>
       * @return The challengeSignature.
       */
      @Override
      public java.lang.String getChallengeSignature() {
        return instance.getChallengeSignature();
      }
      /**
       * <code>string challenge_signature = 2;</code>
       * @return The bytes for challengeSignature.
       */
      @Override
      public com.google.protobuf.ByteString
          getChallengeSignatureBytes() {
        return instance.getChallengeSignatureBytes();
      }
      /**
       * <code>string challenge_signature = 2;</code>
       * @param value The challengeSignature to set.
       * @return This builder for chaining.
       */
      public Builder setChallengeSignature(
          java.lang.String value) {
        copyOnWrite();
        instance.setChallengeSignature(value);
        return this;
      }
      /**
       * <code>string challenge_signature = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearChallengeSignature() {
        copyOnWrite();
        instance.clearChallengeSignature();
        return this;
      }
      /**
       * <code>string challenge_signature = 2;</code>
       * @param value The bytes for challengeSignature to set.
       * @return This builder for chaining.
       */
      public Builder setChallengeSignatureBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setChallengeSignatureBytes(value);
        return this;
      }

      /**
       * <code>string channel_nonce = 3;</code>
       * @return The channelNonce.
       */
      @Override
      public java.lang.String getChannelNonce() {
        return instance.getChannelNonce();
      }
      /**
       * <code>string channel_nonce = 3;</code>
       * @return The bytes for channelNonce.
       */
      @Override
      public com.google.protobuf.ByteString
          getChannelNonceBytes() {
        return instance.getChannelNonceBytes();
      }
      /**
       * <code>string channel_nonce = 3;</code>
       * @param value The channelNonce to set.
       * @return This builder for chaining.
       */
      public Builder setChannelNonce(
          java.lang.String value) {
        copyOnWrite();
        instance.setChannelNonce(value);
        return this;
      }
      /**
       * <code>string channel_nonce = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearChannelNonce() {
        copyOnWrite();
        instance.clearChannelNonce();
        return this;
      }
      /**
       * <code>string channel_nonce = 3;</code>
       * @param value The bytes for channelNonce to set.
       * @return This builder for chaining.
       */
      public Builder setChannelNonceBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setChannelNonceBytes(value);
        return this;
      }

      /**
       * <code>optional string app_version = 4;</code>
       * @return Whether the appVersion field is set.
       */
      @Override
      public boolean hasAppVersion() {
        return instance.hasAppVersion();
      }
      /**
       * <code>optional string app_version = 4;</code>
       * @return The appVersion.
       */
      @Override
      public java.lang.String getAppVersion() {
        return instance.getAppVersion();
      }
      /**
       * <code>optional string app_version = 4;</code>
       * @return The bytes for appVersion.
       */
      @Override
      public com.google.protobuf.ByteString
          getAppVersionBytes() {
        return instance.getAppVersionBytes();
      }
      /**
       * <code>optional string app_version = 4;</code>
       * @param value The appVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAppVersion(
          java.lang.String value) {
        copyOnWrite();
        instance.setAppVersion(value);
        return this;
      }
      /**
       * <code>optional string app_version = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppVersion() {
        copyOnWrite();
        instance.clearAppVersion();
        return this;
      }
      /**
       * <code>optional string app_version = 4;</code>
       * @param value The bytes for appVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAppVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppVersionBytes(value);
        return this;
      }

      /**
       * <code>optional string device_model = 5;</code>
       * @return Whether the deviceModel field is set.
       */
      @Override
      public boolean hasDeviceModel() {
        return instance.hasDeviceModel();
      }
      /**
       * <code>optional string device_model = 5;</code>
       * @return The deviceModel.
       */
      @Override
      public java.lang.String getDeviceModel() {
        return instance.getDeviceModel();
      }
      /**
       * <code>optional string device_model = 5;</code>
       * @return The bytes for deviceModel.
       */
      @Override
      public com.google.protobuf.ByteString
          getDeviceModelBytes() {
        return instance.getDeviceModelBytes();
      }
      /**
       * <code>optional string device_model = 5;</code>
       * @param value The deviceModel to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceModel(
          java.lang.String value) {
        copyOnWrite();
        instance.setDeviceModel(value);
        return this;
      }
      /**
       * <code>optional string device_model = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceModel() {
        copyOnWrite();
        instance.clearDeviceModel();
        return this;
      }
      /**
       * <code>optional string device_model = 5;</code>
       * @param value The bytes for deviceModel to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceModelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceModelBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:zenlanor.android.v1.HandshakeRequest)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new HandshakeRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "ticket_",
              "challengeSignature_",
              "channelNonce_",
              "appVersion_",
              "deviceModel_",
            };
            String info =
                "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u0208\u0004\u1208\u0000\u0005\u1208\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<HandshakeRequest> parser = PARSER;
          if (parser == null) {
            synchronized (HandshakeRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HandshakeRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        default: {
          throw null;
        }
      }
    }


    // @@protoc_insertion_point(class_scope:zenlanor.android.v1.HandshakeRequest)
    private static final HandshakeRequest DEFAULT_INSTANCE;
    static {
      HandshakeRequest defaultInstance = new HandshakeRequest();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HandshakeRequest.class, defaultInstance);
    }

    public static HandshakeRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HandshakeRequest> PARSER;

    public static com.google.protobuf.Parser<HandshakeRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HandshakeChallengeOrBuilder extends
      // @@protoc_insertion_point(interface_extends:zenlanor.android.v1.HandshakeChallenge)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string challenge = 1;</code>
     * @return The challenge.
     */
    java.lang.String getChallenge();
    /**
     * <code>string challenge = 1;</code>
     * @return The bytes for challenge.
     */
    com.google.protobuf.ByteString
        getChallengeBytes();

    /**
     * <code>uint32 challenge_version = 2;</code>
     * @return The challengeVersion.
     */
    int getChallengeVersion();
  }
  /**
   * Protobuf type {@code zenlanor.android.v1.HandshakeChallenge}
   */
  public static final class HandshakeChallenge extends
      com.google.protobuf.GeneratedMessageLite<
          HandshakeChallenge, HandshakeChallenge.Builder> implements
      // @@protoc_insertion_point(message_implements:zenlanor.android.v1.HandshakeChallenge)
      HandshakeChallengeOrBuilder {
    private HandshakeChallenge() {
      challenge_ = "";
    }
    public static final int CHALLENGE_FIELD_NUMBER = 1;
    private java.lang.String challenge_;
    /**
     * <code>string challenge = 1;</code>
     * @return The challenge.
     */
    @Override
    public java.lang.String getChallenge() {
      return challenge_;
    }
    /**
     * <code>string challenge = 1;</code>
     * @return The bytes for challenge.
     */
    @Override
    public com.google.protobuf.ByteString
        getChallengeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(challenge_);
    }
    /**
     * <code>string challenge = 1;</code>
     * @param value The challenge to set.
     */
    private void setChallenge(
        java.lang.String value) {
      Objects.requireNonNull(value);
  
      challenge_ = value;
    }
    /**
     * <code>string challenge = 1;</code>
     */
    private void clearChallenge() {
      
      challenge_ = getDefaultInstance().getChallenge();
    }
    /**
     * <code>string challenge = 1;</code>
     * @param value The bytes for challenge to set.
     */
    private void setChallengeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      challenge_ = value.toStringUtf8();
      
    }

    public static final int CHALLENGE_VERSION_FIELD_NUMBER = 2;
    private int challengeVersion_;
    /**
     * <code>uint32 challenge_version = 2;</code>
     * @return The challengeVersion.
     */
    @Override
    public int getChallengeVersion() {
      return challengeVersion_;
    }
    /**
     * <code>uint32 challenge_version = 2;</code>
     * @param value The challengeVersion to set.
     */
    private void setChallengeVersion(int value) {
      
      challengeVersion_ = value;
    }
    /**
     * <code>uint32 challenge_version = 2;</code>
     */
    private void clearChallengeVersion() {
      
      challengeVersion_ = 0;
    }

    public static HandshakeChallenge parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HandshakeChallenge parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HandshakeChallenge parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HandshakeChallenge parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HandshakeChallenge parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HandshakeChallenge parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HandshakeChallenge parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HandshakeChallenge parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HandshakeChallenge parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HandshakeChallenge parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HandshakeChallenge parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HandshakeChallenge parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HandshakeChallenge prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code zenlanor.android.v1.HandshakeChallenge}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          HandshakeChallenge, Builder> implements
        // @@protoc_insertion_point(builder_implements:zenlanor.android.v1.HandshakeChallenge)
        HandshakeChallengeOrBuilder {
      // Construct using Transport.HandshakeChallenge.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string challenge = 1;</code>
       * @return The challenge.
       */
      @Override
      public java.lang.String getChallenge() {
        return instance.getChallenge();
      }
      /**
       * <code>string challenge = 1;</code>
       * @return The bytes for challenge.
       */
      @Override
      public com.google.protobuf.ByteString
          getChallengeBytes() {
        return instance.getChallengeBytes();
      }
      /**
       * <code>string challenge = 1;</code>
       * @param value The challenge to set.
       * @return This builder for chaining.
       */
      public Builder setChallenge(
          java.lang.String value) {
        copyOnWrite();
        instance.setChallenge(value);
        return this;
      }
      /**
       * <code>string challenge = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearChallenge() {
        copyOnWrite();
        instance.clearChallenge();
        return this;
      }
      /**
       * <code>string challenge = 1;</code>
       * @param value The bytes for challenge to set.
       * @return This builder for chaining.
       */
      public Builder setChallengeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setChallengeBytes(value);
        return this;
      }

      /**
       * <code>uint32 challenge_version = 2;</code>
       * @return The challengeVersion.
       */
      @Override
      public int getChallengeVersion() {
        return instance.getChallengeVersion();
      }
      /**
       * <code>uint32 challenge_version = 2;</code>
       * @param value The challengeVersion to set.
       * @return This builder for chaining.
       */
      public Builder setChallengeVersion(int value) {
        copyOnWrite();
        instance.setChallengeVersion(value);
        return this;
      }
      /**
       * <code>uint32 challenge_version = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearChallengeVersion() {
        copyOnWrite();
        instance.clearChallengeVersion();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:zenlanor.android.v1.HandshakeChallenge)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new HandshakeChallenge();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "challenge_",
              "challengeVersion_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<HandshakeChallenge> parser = PARSER;
          if (parser == null) {
            synchronized (HandshakeChallenge.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HandshakeChallenge>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        default: {
          throw null;
        }
      }
    }


    // @@protoc_insertion_point(class_scope:zenlanor.android.v1.HandshakeChallenge)
    private static final HandshakeChallenge DEFAULT_INSTANCE;
    static {
      HandshakeChallenge defaultInstance = new HandshakeChallenge();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HandshakeChallenge.class, defaultInstance);
    }

    public static HandshakeChallenge getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HandshakeChallenge> PARSER;

    public static com.google.protobuf.Parser<HandshakeChallenge> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface FrameOrBuilder extends
      // @@protoc_insertion_point(interface_extends:zenlanor.android.v1.Frame)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.zenlanor.executor.v1.FrameHeader header = 1;</code>
     * @return Whether the header field is set.
     */
    boolean hasHeader();
    /**
     * <code>.zenlanor.executor.v1.FrameHeader header = 1;</code>
     * @return The header.
     */
    zenlanor.executor.v1.Envelope.FrameHeader getHeader();

    /**
     * <code>.zenlanor.android.v1.HandshakeChallenge handshake_challenge = 2;</code>
     * @return Whether the handshakeChallenge field is set.
     */
    boolean hasHandshakeChallenge();
    /**
     * <code>.zenlanor.android.v1.HandshakeChallenge handshake_challenge = 2;</code>
     * @return The handshakeChallenge.
     */
    HandshakeChallenge getHandshakeChallenge();

    /**
     * <code>.zenlanor.android.v1.HandshakeRequest handshake_request = 3;</code>
     * @return Whether the handshakeRequest field is set.
     */
    boolean hasHandshakeRequest();
    /**
     * <code>.zenlanor.android.v1.HandshakeRequest handshake_request = 3;</code>
     * @return The handshakeRequest.
     */
    HandshakeRequest getHandshakeRequest();

    /**
     * <code>.zenlanor.android.v1.HandshakeResult handshake_result = 4;</code>
     * @return Whether the handshakeResult field is set.
     */
    boolean hasHandshakeResult();
    /**
     * <code>.zenlanor.android.v1.HandshakeResult handshake_result = 4;</code>
     * @return The handshakeResult.
     */
    HandshakeResult getHandshakeResult();

    /**
     * <code>.zenlanor.executor.v1.RpcRequest rpc_request = 5;</code>
     * @return Whether the rpcRequest field is set.
     */
    boolean hasRpcRequest();
    /**
     * <code>.zenlanor.executor.v1.RpcRequest rpc_request = 5;</code>
     * @return The rpcRequest.
     */
    zenlanor.executor.v1.Envelope.RpcRequest getRpcRequest();

    /**
     * <code>.zenlanor.executor.v1.RpcResponse rpc_response = 6;</code>
     * @return Whether the rpcResponse field is set.
     */
    boolean hasRpcResponse();
    /**
     * <code>.zenlanor.executor.v1.RpcResponse rpc_response = 6;</code>
     * @return The rpcResponse.
     */
    zenlanor.executor.v1.Envelope.RpcResponse getRpcResponse();

    /**
     * <code>.zenlanor.executor.v1.Heartbeat heartbeat = 8;</code>
     * @return Whether the heartbeat field is set.
     */
    boolean hasHeartbeat();
    /**
     * <code>.zenlanor.executor.v1.Heartbeat heartbeat = 8;</code>
     * @return The heartbeat.
     */
    zenlanor.executor.v1.Envelope.Heartbeat getHeartbeat();

    /**
     * <code>.zenlanor.executor.v1.Close close = 9;</code>
     * @return Whether the close field is set.
     */
    boolean hasClose();
    /**
     * <code>.zenlanor.executor.v1.Close close = 9;</code>
     * @return The close.
     */
    zenlanor.executor.v1.Envelope.Close getClose();

    public Frame.BodyCase getBodyCase();
  }
  /**
   * Protobuf type {@code zenlanor.android.v1.Frame}
   */
  public static final class Frame extends
      com.google.protobuf.GeneratedMessageLite<
          Frame, Frame.Builder> implements
      // @@protoc_insertion_point(message_implements:zenlanor.android.v1.Frame)
      FrameOrBuilder {
    private Frame() {
    }
    private int bitField0_;
    private int bodyCase_ = 0;
    private Object body_;
    public enum BodyCase
        implements AbstractMessageLite.InternalOneOfEnum {
      HANDSHAKE_CHALLENGE(2),
      HANDSHAKE_REQUEST(3),
      HANDSHAKE_RESULT(4),
      RPC_REQUEST(5),
      RPC_RESPONSE(6),
      HEARTBEAT(8),
      CLOSE(9),
      BODY_NOT_SET(0);
      private final int value;
      private BodyCase(int value) {
        this.value = value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static BodyCase valueOf(int value) {
        return forNumber(value);
      }

      public static BodyCase forNumber(int value) {
        switch (value) {
          case 2: return HANDSHAKE_CHALLENGE;
          case 3: return HANDSHAKE_REQUEST;
          case 4: return HANDSHAKE_RESULT;
          case 5: return RPC_REQUEST;
          case 6: return RPC_RESPONSE;
          case 8: return HEARTBEAT;
          case 9: return CLOSE;
          case 0: return BODY_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public BodyCase
    getBodyCase() {
      return BodyCase.forNumber(
          bodyCase_);
    }

    private void clearBody() {
      bodyCase_ = 0;
      body_ = null;
    }

    public static final int HEADER_FIELD_NUMBER = 1;
    private zenlanor.executor.v1.Envelope.FrameHeader header_;
    /**
     * <code>.zenlanor.executor.v1.FrameHeader header = 1;</code>
     */
    @Override
    public boolean hasHeader() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.zenlanor.executor.v1.FrameHeader header = 1;</code>
     * @return The header.
     */
    @Override
    public zenlanor.executor.v1.Envelope.FrameHeader getHeader() {
      return header_ == null ? zenlanor.executor.v1.Envelope.FrameHeader.getDefaultInstance() : header_;
    }
    /**
     * <code>.zenlanor.executor.v1.FrameHeader header = 1;</code>
     */
    private void setHeader(zenlanor.executor.v1.Envelope.FrameHeader value) {
      value.getClass();
  header_ = value;
      bitField0_ |= 0x00000001;
      }
    /**
     * <code>.zenlanor.executor.v1.FrameHeader header = 1;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeHeader(zenlanor.executor.v1.Envelope.FrameHeader value) {
      value.getClass();
  if (header_ != null &&
          header_ != zenlanor.executor.v1.Envelope.FrameHeader.getDefaultInstance()) {
        header_ =
          zenlanor.executor.v1.Envelope.FrameHeader.newBuilder(header_).mergeFrom(value).buildPartial();
      } else {
        header_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>.zenlanor.executor.v1.FrameHeader header = 1;</code>
     */
    private void clearHeader() {  header_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int HANDSHAKE_CHALLENGE_FIELD_NUMBER = 2;
    /**
     * <code>.zenlanor.android.v1.HandshakeChallenge handshake_challenge = 2;</code>
     */
    @Override
    public boolean hasHandshakeChallenge() {
      return bodyCase_ == 2;
    }
    /**
     * <code>.zenlanor.android.v1.HandshakeChallenge handshake_challenge = 2;</code>
     * @return The handshakeChallenge.
     */
    @Override
    public HandshakeChallenge getHandshakeChallenge() {
      if (bodyCase_ == 2) {
         return (HandshakeChallenge) body_;
      }
      return HandshakeChallenge.getDefaultInstance();
    }
    /**
     * <code>.zenlanor.android.v1.HandshakeChallenge handshake_challenge = 2;</code>
     */
    private void setHandshakeChallenge(HandshakeChallenge value) {
      value.getClass();
  body_ = value;
      bodyCase_ = 2;
    }
    /**
     * <code>.zenlanor.android.v1.HandshakeChallenge handshake_challenge = 2;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeHandshakeChallenge(HandshakeChallenge value) {
      value.getClass();
  if (bodyCase_ == 2 &&
          body_ != HandshakeChallenge.getDefaultInstance()) {
        body_ = HandshakeChallenge.newBuilder((HandshakeChallenge) body_)
            .mergeFrom(value).buildPartial();
      } else {
        body_ = value;
      }
      bodyCase_ = 2;
    }
    /**
     * <code>.zenlanor.android.v1.HandshakeChallenge handshake_challenge = 2;</code>
     */
    private void clearHandshakeChallenge() {
      if (bodyCase_ == 2) {
        bodyCase_ = 0;
        body_ = null;
      }
    }

    public static final int HANDSHAKE_REQUEST_FIELD_NUMBER = 3;
    /**
     * <code>.zenlanor.android.v1.HandshakeRequest handshake_request = 3;</code>
     */
    @Override
    public boolean hasHandshakeRequest() {
      return bodyCase_ == 3;
    }
    /**
     * <code>.zenlanor.android.v1.HandshakeRequest handshake_request = 3;</code>
     * @return The handshakeRequest.
     */
    @Override
    public HandshakeRequest getHandshakeRequest() {
      if (bodyCase_ == 3) {
         return (HandshakeRequest) body_;
      }
      return HandshakeRequest.getDefaultInstance();
    }
    /**
     * <code>.zenlanor.android.v1.HandshakeRequest handshake_request = 3;</code>
     */
    private void setHandshakeRequest(HandshakeRequest value) {
      value.getClass();
  body_ = value;
      bodyCase_ = 3;
    }
    /**
     * <code>.zenlanor.android.v1.HandshakeRequest handshake_request = 3;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeHandshakeRequest(HandshakeRequest value) {
      value.getClass();
  if (bodyCase_ == 3 &&
          body_ != HandshakeRequest.getDefaultInstance()) {
        body_ = HandshakeRequest.newBuilder((HandshakeRequest) body_)
            .mergeFrom(value).buildPartial();
      } else {
        body_ = value;
      }
      bodyCase_ = 3;
    }
    /**
     * <code>.zenlanor.android.v1.HandshakeRequest handshake_request = 3;</code>
     */
    private void clearHandshakeRequest() {
      if (bodyCase_ == 3) {
        bodyCase_ = 0;
        body_ = null;
      }
    }

    public static final int HANDSHAKE_RESULT_FIELD_NUMBER = 4;
    /**
     * <code>.zenlanor.android.v1.HandshakeResult handshake_result = 4;</code>
     */
    @Override
    public boolean hasHandshakeResult() {
      return bodyCase_ == 4;
    }
    /**
     * <code>.zenlanor.android.v1.HandshakeResult handshake_result = 4;</code>
     * @return The handshakeResult.
     */
    @Override
    public HandshakeResult getHandshakeResult() {
      if (bodyCase_ == 4) {
         return (HandshakeResult) body_;
      }
      return HandshakeResult.getDefaultInstance();
    }
    /**
     * <code>.zenlanor.android.v1.HandshakeResult handshake_result = 4;</code>
     */
    private void setHandshakeResult(HandshakeResult value) {
      value.getClass();
  body_ = value;
      bodyCase_ = 4;
    }
    /**
     * <code>.zenlanor.android.v1.HandshakeResult handshake_result = 4;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeHandshakeResult(HandshakeResult value) {
      value.getClass();
  if (bodyCase_ == 4 &&
          body_ != HandshakeResult.getDefaultInstance()) {
        body_ = HandshakeResult.newBuilder((HandshakeResult) body_)
            .mergeFrom(value).buildPartial();
      } else {
        body_ = value;
      }
      bodyCase_ = 4;
    }
    /**
     * <code>.zenlanor.android.v1.HandshakeResult handshake_result = 4;</code>
     */
    private void clearHandshakeResult() {
      if (bodyCase_ == 4) {
        bodyCase_ = 0;
        body_ = null;
      }
    }

    public static final int RPC_REQUEST_FIELD_NUMBER = 5;
    /**
     * <code>.zenlanor.executor.v1.RpcRequest rpc_request = 5;</code>
     */
    @Override
    public boolean hasRpcRequest() {
      return bodyCase_ == 5;
    }
    /**
     * <code>.zenlanor.executor.v1.RpcRequest rpc_request = 5;</code>
     * @return The rpcRequest.
     */
    @Override
    public zenlanor.executor.v1.Envelope.RpcRequest getRpcRequest() {
      if (bodyCase_ == 5) {
         return (zenlanor.executor.v1.Envelope.RpcRequest) body_;
      }
      return zenlanor.executor.v1.Envelope.RpcRequest.getDefaultInstance();
    }
    /**
     * <code>.zenlanor.executor.v1.RpcRequest rpc_request = 5;</code>
     */
    private void setRpcRequest(zenlanor.executor.v1.Envelope.RpcRequest value) {
      value.getClass();
  body_ = value;
      bodyCase_ = 5;
    }
    /**
     * <code>.zenlanor.executor.v1.RpcRequest rpc_request = 5;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeRpcRequest(zenlanor.executor.v1.Envelope.RpcRequest value) {
      value.getClass();
  if (bodyCase_ == 5 &&
          body_ != zenlanor.executor.v1.Envelope.RpcRequest.getDefaultInstance()) {
        body_ = zenlanor.executor.v1.Envelope.RpcRequest.newBuilder((zenlanor.executor.v1.Envelope.RpcRequest) body_)
            .mergeFrom(value).buildPartial();
      } else {
        body_ = value;
      }
      bodyCase_ = 5;
    }
    /**
     * <code>.zenlanor.executor.v1.RpcRequest rpc_request = 5;</code>
     */
    private void clearRpcRequest() {
      if (bodyCase_ == 5) {
        bodyCase_ = 0;
        body_ = null;
      }
    }

    public static final int RPC_RESPONSE_FIELD_NUMBER = 6;
    /**
     * <code>.zenlanor.executor.v1.RpcResponse rpc_response = 6;</code>
     */
    @Override
    public boolean hasRpcResponse() {
      return bodyCase_ == 6;
    }
    /**
     * <code>.zenlanor.executor.v1.RpcResponse rpc_response = 6;</code>
     * @return The rpcResponse.
     */
    @Override
    public zenlanor.executor.v1.Envelope.RpcResponse getRpcResponse() {
      if (bodyCase_ == 6) {
         return (zenlanor.executor.v1.Envelope.RpcResponse) body_;
      }
      return zenlanor.executor.v1.Envelope.RpcResponse.getDefaultInstance();
    }
    /**
     * <code>.zenlanor.executor.v1.RpcResponse rpc_response = 6;</code>
     */
    private void setRpcResponse(zenlanor.executor.v1.Envelope.RpcResponse value) {
      value.getClass();
  body_ = value;
      bodyCase_ = 6;
    }
    /**
     * <code>.zenlanor.executor.v1.RpcResponse rpc_response = 6;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeRpcResponse(zenlanor.executor.v1.Envelope.RpcResponse value) {
      value.getClass();
  if (bodyCase_ == 6 &&
          body_ != zenlanor.executor.v1.Envelope.RpcResponse.getDefaultInstance()) {
        body_ = zenlanor.executor.v1.Envelope.RpcResponse.newBuilder((zenlanor.executor.v1.Envelope.RpcResponse) body_)
            .mergeFrom(value).buildPartial();
      } else {
        body_ = value;
      }
      bodyCase_ = 6;
    }
    /**
     * <code>.zenlanor.executor.v1.RpcResponse rpc_response = 6;</code>
     */
    private void clearRpcResponse() {
      if (bodyCase_ == 6) {
        bodyCase_ = 0;
        body_ = null;
      }
    }

    public static final int HEARTBEAT_FIELD_NUMBER = 8;
    /**
     * <code>.zenlanor.executor.v1.Heartbeat heartbeat = 8;</code>
     */
    @Override
    public boolean hasHeartbeat() {
      return bodyCase_ == 8;
    }
    /**
     * <code>.zenlanor.executor.v1.Heartbeat heartbeat = 8;</code>
     * @return The heartbeat.
     */
    @Override
    public zenlanor.executor.v1.Envelope.Heartbeat getHeartbeat() {
      if (bodyCase_ == 8) {
         return (zenlanor.executor.v1.Envelope.Heartbeat) body_;
      }
      return zenlanor.executor.v1.Envelope.Heartbeat.getDefaultInstance();
    }
    /**
     * <code>.zenlanor.executor.v1.Heartbeat heartbeat = 8;</code>
     */
    private void setHeartbeat(zenlanor.executor.v1.Envelope.Heartbeat value) {
      value.getClass();
  body_ = value;
      bodyCase_ = 8;
    }
    /**
     * <code>.zenlanor.executor.v1.Heartbeat heartbeat = 8;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeHeartbeat(zenlanor.executor.v1.Envelope.Heartbeat value) {
      value.getClass();
  if (bodyCase_ == 8 &&
          body_ != zenlanor.executor.v1.Envelope.Heartbeat.getDefaultInstance()) {
        body_ = zenlanor.executor.v1.Envelope.Heartbeat.newBuilder((zenlanor.executor.v1.Envelope.Heartbeat) body_)
            .mergeFrom(value).buildPartial();
      } else {
        body_ = value;
      }
      bodyCase_ = 8;
    }
    /**
     * <code>.zenlanor.executor.v1.Heartbeat heartbeat = 8;</code>
     */
    private void clearHeartbeat() {
      if (bodyCase_ == 8) {
        bodyCase_ = 0;
        body_ = null;
      }
    }

    public static final int CLOSE_FIELD_NUMBER = 9;
    /**
     * <code>.zenlanor.executor.v1.Close close = 9;</code>
     */
    @Override
    public boolean hasClose() {
      return bodyCase_ == 9;
    }
    /**
     * <code>.zenlanor.executor.v1.Close close = 9;</code>
     * @return The close.
     */
    @Override
    public zenlanor.executor.v1.Envelope.Close getClose() {
      if (bodyCase_ == 9) {
         return (zenlanor.executor.v1.Envelope.Close) body_;
      }
      return zenlanor.executor.v1.Envelope.Close.getDefaultInstance();
    }
    /**
     * <code>.zenlanor.executor.v1.Close close = 9;</code>
     */
    private void setClose(zenlanor.executor.v1.Envelope.Close value) {
      value.getClass();
  body_ = value;
      bodyCase_ = 9;
    }
    /**
     * <code>.zenlanor.executor.v1.Close close = 9;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeClose(zenlanor.executor.v1.Envelope.Close value) {
      value.getClass();
  if (bodyCase_ == 9 &&
          body_ != zenlanor.executor.v1.Envelope.Close.getDefaultInstance()) {
        body_ = zenlanor.executor.v1.Envelope.Close.newBuilder((zenlanor.executor.v1.Envelope.Close) body_)
            .mergeFrom(value).buildPartial();
      } else {
        body_ = value;
      }
      bodyCase_ = 9;
    }
    /**
     * <code>.zenlanor.executor.v1.Close close = 9;</code>
     */
    private void clearClose() {
      if (bodyCase_ == 9) {
        bodyCase_ = 0;
        body_ = null;
      }
    }

    public static Frame parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Frame parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Frame parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Frame parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Frame parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Frame parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Frame parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Frame parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Frame parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Frame parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Frame parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Frame parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Frame prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code zenlanor.android.v1.Frame}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Frame, Builder> implements
        // @@protoc_insertion_point(builder_implements:zenlanor.android.v1.Frame)
        FrameOrBuilder {
      // Construct using Transport.Frame.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public BodyCase
          getBodyCase() {
        return instance.getBodyCase();
      }

      public Builder clearBody() {
        copyOnWrite();
        instance.clearBody();
        return this;
      }


      /**
       * <code>.zenlanor.executor.v1.FrameHeader header = 1;</code>
       */
      @Override
      public boolean hasHeader() {
        return instance.hasHeader();
      }
      /**
       * <code>.zenlanor.executor.v1.FrameHeader header = 1;</code>
       * @return The header.
       */
      @Override
      public zenlanor.executor.v1.Envelope.FrameHeader getHeader() {
        return instance.getHeader();
      }
      /**
       * <code>.zenlanor.executor.v1.FrameHeader header = 1;</code>
       * @param value The value to set.
       * @return This builder for chaining.
       */
      public Builder setHeader(zenlanor.executor.v1.Envelope.FrameHeader value) {
        copyOnWrite();
        instance.setHeader(value);
        return this;
        }
      /**
       * <code>.zenlanor.executor.v1.FrameHeader header = 1;</code>
       * @param builderForValue The builder to set the value from.
       * @return This builder for chaining.
       */
      public Builder setHeader(
          zenlanor.executor.v1.Envelope.FrameHeader.Builder builderForValue) {
        copyOnWrite();
        instance.setHeader(builderForValue.build());
        return this;
      }
      /**
       * <code>.zenlanor.executor.v1.FrameHeader header = 1;</code>
       * @param value The value to merge from.
       * @return This builder for chaining.
       */
      public Builder mergeHeader(zenlanor.executor.v1.Envelope.FrameHeader value) {
        copyOnWrite();
        instance.mergeHeader(value);
        return this;
      }
      /**
       * <code>.zenlanor.executor.v1.FrameHeader header = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearHeader() {  copyOnWrite();
        instance.clearHeader();
        return this;
      }

      /**
       * <code>.zenlanor.android.v1.HandshakeChallenge handshake_challenge = 2;</code>
       */
      @Override
      public boolean hasHandshakeChallenge() {
        return instance.hasHandshakeChallenge();
      }
      /**
       * <code>.zenlanor.android.v1.HandshakeChallenge handshake_challenge = 2;</code>
       * @return The handshakeChallenge.
       */
      @Override
      public HandshakeChallenge getHandshakeChallenge() {
        return instance.getHandshakeChallenge();
      }
      /**
       * <code>.zenlanor.android.v1.HandshakeChallenge handshake_challenge = 2;</code>
       */
      public Builder setHandshakeChallenge(HandshakeChallenge value) {
        copyOnWrite();
        instance.setHandshakeChallenge(value);
        return this;
        }
      /**
       * <code>.zenlanor.android.v1.HandshakeChallenge handshake_challenge = 2;</code>
       */
      public Builder setHandshakeChallenge(
          HandshakeChallenge.Builder builderForValue) {
        copyOnWrite();
        instance.setHandshakeChallenge(builderForValue.build());
        return this;
      }
      /**
       * <code>.zenlanor.android.v1.HandshakeChallenge handshake_challenge = 2;</code>
       */
      public Builder mergeHandshakeChallenge(HandshakeChallenge value) {
        copyOnWrite();
        instance.mergeHandshakeChallenge(value);
        return this;
      }
      /**
       * <code>.zenlanor.android.v1.HandshakeChallenge handshake_challenge = 2;</code>
       */
      public Builder clearHandshakeChallenge() {
        copyOnWrite();
        instance.clearHandshakeChallenge();
        return this;
      }

      /**
       * <code>.zenlanor.android.v1.HandshakeRequest handshake_request = 3;</code>
       */
      @Override
      public boolean hasHandshakeRequest() {
        return instance.hasHandshakeRequest();
      }
      /**
       * <code>.zenlanor.android.v1.HandshakeRequest handshake_request = 3;</code>
       * @return The handshakeRequest.
       */
      @Override
      public HandshakeRequest getHandshakeRequest() {
        return instance.getHandshakeRequest();
      }
      /**
       * <code>.zenlanor.android.v1.HandshakeRequest handshake_request = 3;</code>
       */
      public Builder setHandshakeRequest(HandshakeRequest value) {
        copyOnWrite();
        instance.setHandshakeRequest(value);
        return this;
        }
      /**
       * <code>.zenlanor.android.v1.HandshakeRequest handshake_request = 3;</code>
       */
      public Builder setHandshakeRequest(
          HandshakeRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setHandshakeRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>.zenlanor.android.v1.HandshakeRequest handshake_request = 3;</code>
       */
      public Builder mergeHandshakeRequest(HandshakeRequest value) {
        copyOnWrite();
        instance.mergeHandshakeRequest(value);
        return this;
      }
      /**
       * <code>.zenlanor.android.v1.HandshakeRequest handshake_request = 3;</code>
       */
      public Builder clearHandshakeRequest() {
        copyOnWrite();
        instance.clearHandshakeRequest();
        return this;
      }

      /**
       * <code>.zenlanor.android.v1.HandshakeResult handshake_result = 4;</code>
       */
      @Override
      public boolean hasHandshakeResult() {
        return instance.hasHandshakeResult();
      }
      /**
       * <code>.zenlanor.android.v1.HandshakeResult handshake_result = 4;</code>
       * @return The handshakeResult.
       */
      @Override
      public HandshakeResult getHandshakeResult() {
        return instance.getHandshakeResult();
      }
      /**
       * <code>.zenlanor.android.v1.HandshakeResult handshake_result = 4;</code>
       */
      public Builder setHandshakeResult(HandshakeResult value) {
        copyOnWrite();
        instance.setHandshakeResult(value);
        return this;
        }
      /**
       * <code>.zenlanor.android.v1.HandshakeResult handshake_result = 4;</code>
       */
      public Builder setHandshakeResult(
          HandshakeResult.Builder builderForValue) {
        copyOnWrite();
        instance.setHandshakeResult(builderForValue.build());
        return this;
      }
      /**
       * <code>.zenlanor.android.v1.HandshakeResult handshake_result = 4;</code>
       */
      public Builder mergeHandshakeResult(HandshakeResult value) {
        copyOnWrite();
        instance.mergeHandshakeResult(value);
        return this;
      }
      /**
       * <code>.zenlanor.android.v1.HandshakeResult handshake_result = 4;</code>
       */
      public Builder clearHandshakeResult() {
        copyOnWrite();
        instance.clearHandshakeResult();
        return this;
      }

      /**
       * <code>.zenlanor.executor.v1.RpcRequest rpc_request = 5;</code>
       */
      @Override
      public boolean hasRpcRequest() {
        return instance.hasRpcRequest();
      }
      /**
       * <code>.zenlanor.executor.v1.RpcRequest rpc_request = 5;</code>
       * @return The rpcRequest.
       */
      @Override
      public zenlanor.executor.v1.Envelope.RpcRequest getRpcRequest() {
        return instance.getRpcRequest();
      }
      /**
       * <code>.zenlanor.executor.v1.RpcRequest rpc_request = 5;</code>
       */
      public Builder setRpcRequest(zenlanor.executor.v1.Envelope.RpcRequest value) {
        copyOnWrite();
        instance.setRpcRequest(value);
        return this;
        }
      /**
       * <code>.zenlanor.executor.v1.RpcRequest rpc_request = 5;</code>
       */
      public Builder setRpcRequest(
          zenlanor.executor.v1.Envelope.RpcRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setRpcRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>.zenlanor.executor.v1.RpcRequest rpc_request = 5;</code>
       */
      public Builder mergeRpcRequest(zenlanor.executor.v1.Envelope.RpcRequest value) {
        copyOnWrite();
        instance.mergeRpcRequest(value);
        return this;
      }
      /**
       * <code>.zenlanor.executor.v1.RpcRequest rpc_request = 5;</code>
       */
      public Builder clearRpcRequest() {
        copyOnWrite();
        instance.clearRpcRequest();
        return this;
      }

      /**
       * <code>.zenlanor.executor.v1.RpcResponse rpc_response = 6;</code>
       */
      @Override
      public boolean hasRpcResponse() {
        return instance.hasRpcResponse();
      }
      /**
       * <code>.zenlanor.executor.v1.RpcResponse rpc_response = 6;</code>
       * @return The rpcResponse.
       */
      @Override
      public zenlanor.executor.v1.Envelope.RpcResponse getRpcResponse() {
        return instance.getRpcResponse();
      }
      /**
       * <code>.zenlanor.executor.v1.RpcResponse rpc_response = 6;</code>
       */
      public Builder setRpcResponse(zenlanor.executor.v1.Envelope.RpcResponse value) {
        copyOnWrite();
        instance.setRpcResponse(value);
        return this;
        }
      /**
       * <code>.zenlanor.executor.v1.RpcResponse rpc_response = 6;</code>
       */
      public Builder setRpcResponse(
          zenlanor.executor.v1.Envelope.RpcResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setRpcResponse(builderForValue.build());
        return this;
      }
      /**
       * <code>.zenlanor.executor.v1.RpcResponse rpc_response = 6;</code>
       */
      public Builder mergeRpcResponse(zenlanor.executor.v1.Envelope.RpcResponse value) {
        copyOnWrite();
        instance.mergeRpcResponse(value);
        return this;
      }
      /**
       * <code>.zenlanor.executor.v1.RpcResponse rpc_response = 6;</code>
       */
      public Builder clearRpcResponse() {
        copyOnWrite();
        instance.clearRpcResponse();
        return this;
      }

      /**
       * <code>.zenlanor.executor.v1.Heartbeat heartbeat = 8;</code>
       */
      @Override
      public boolean hasHeartbeat() {
        return instance.hasHeartbeat();
      }
      /**
       * <code>.zenlanor.executor.v1.Heartbeat heartbeat = 8;</code>
       * @return The heartbeat.
       */
      @Override
      public zenlanor.executor.v1.Envelope.Heartbeat getHeartbeat() {
        return instance.getHeartbeat();
      }
      /**
       * <code>.zenlanor.executor.v1.Heartbeat heartbeat = 8;</code>
       */
      public Builder setHeartbeat(zenlanor.executor.v1.Envelope.Heartbeat value) {
        copyOnWrite();
        instance.setHeartbeat(value);
        return this;
        }
      /**
       * <code>.zenlanor.executor.v1.Heartbeat heartbeat = 8;</code>
       */
      public Builder setHeartbeat(
          zenlanor.executor.v1.Envelope.Heartbeat.Builder builderForValue) {
        copyOnWrite();
        instance.setHeartbeat(builderForValue.build());
        return this;
      }
      /**
       * <code>.zenlanor.executor.v1.Heartbeat heartbeat = 8;</code>
       */
      public Builder mergeHeartbeat(zenlanor.executor.v1.Envelope.Heartbeat value) {
        copyOnWrite();
        instance.mergeHeartbeat(value);
        return this;
      }
      /**
       * <code>.zenlanor.executor.v1.Heartbeat heartbeat = 8;</code>
       */
      public Builder clearHeartbeat() {
        copyOnWrite();
        instance.clearHeartbeat();
        return this;
      }

      /**
       * <code>.zenlanor.executor.v1.Close close = 9;</code>
       */
      @Override
      public boolean hasClose() {
        return instance.hasClose();
      }
      /**
       * <code>.zenlanor.executor.v1.Close close = 9;</code>
       * @return The close.
       */
      @Override
      public zenlanor.executor.v1.Envelope.Close getClose() {
        return instance.getClose();
      }
      /**
       * <code>.zenlanor.executor.v1.Close close = 9;</code>
       */
      public Builder setClose(zenlanor.executor.v1.Envelope.Close value) {
        copyOnWrite();
        instance.setClose(value);
        return this;
        }
      /**
       * <code>.zenlanor.executor.v1.Close close = 9;</code>
       */
      public Builder setClose(
          zenlanor.executor.v1.Envelope.Close.Builder builderForValue) {
        copyOnWrite();
        instance.setClose(builderForValue.build());
        return this;
      }
      /**
       * <code>.zenlanor.executor.v1.Close close = 9;</code>
       */
      public Builder mergeClose(zenlanor.executor.v1.Envelope.Close value) {
        copyOnWrite();
        instance.mergeClose(value);
        return this;
      }
      /**
       * <code>.zenlanor.executor.v1.Close close = 9;</code>
       */
      public Builder clearClose() {
        copyOnWrite();
        instance.clearClose();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:zenlanor.android.v1.Frame)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Frame();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "body_",
              "bodyCase_",
              "bitField0_",
              "header_",
              HandshakeChallenge.class,
              HandshakeRequest.class,
              HandshakeResult.class,
              zenlanor.executor.v1.Envelope.RpcRequest.class,
              zenlanor.executor.v1.Envelope.RpcResponse.class,
              zenlanor.executor.v1.Envelope.Heartbeat.class,
              zenlanor.executor.v1.Envelope.Close.class,
            };
            String info =
                "\u0000\b\u0001\u0001\u0001\t\b\u0000\u0000\u0000\u0001\u1009\u0000\u0002<\u0000" +
                "\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\b<\u0000\t<\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Frame> parser = PARSER;
          if (parser == null) {
            synchronized (Frame.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Frame>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        default: {
          throw null;
        }
      }
    }


    // @@protoc_insertion_point(class_scope:zenlanor.android.v1.Frame)
    private static final Frame DEFAULT_INSTANCE;
    static {
      Frame defaultInstance = new Frame();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Frame.class, defaultInstance);
    }

    public static Frame getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Frame> PARSER;

    public static com.google.protobuf.Parser<Frame> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  // @@protoc_insertion_point(outer_class_scope)
}
