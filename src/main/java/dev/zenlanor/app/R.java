package dev.zenlanor.app;

public final class R {
    private R() {}

    public static final class string {
        public static int accessibility_service_label = 0x7f010001;

        public static int accessibility_service_description = 0x7f010000;

        public static int transport_channel_name = 0x7f010006;

        public static int transport_channel_description = 0x7f010005;

        public static int unattended_title = 0x7f010008;

        public static int unattended_body = 0x7f010007;

        public static int confirm_title = 0x7f010004;

        public static int confirm_subtitle = 0x7f010003;

        public static int confirm_deny = 0x7f010002;

        private string() {}
    }

    public static final class xml {
        public static int accessibility_service_config = 0x7f020000;

        private xml() {}
    }
}
