// Stand-in for com.google.firebase.dynamiclinks.DynamicLink (firebase-dynamic-links) and its
// parameter builders. With no link-shortening server here, the "short" link is the long link:
// the domain prefix with every parameter given as a query parameter (link, apn, ibi, isi,
// utm_source, utm_medium, utm_campaign, st, sd, si, efr).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private final Map<String, String> parameters = new LinkedHashMap<>();

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            parameters.putAll(androidParameters.parameters);
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            parameters.putAll(iosParameters.parameters);
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters googleAnalyticsParameters) {
            parameters.putAll(googleAnalyticsParameters.parameters);
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            parameters.putAll(socialMetaTagParameters.parameters);
            return this;
        }

        public Builder setNavigationInfoParameters(NavigationInfoParameters navigationInfoParameters) {
            parameters.putAll(navigationInfoParameters.parameters);
            return this;
        }

        /**
         * The task comes back already complete, while the SDK's completes only once the link
         * server answers.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri.Builder builder = Uri.parse(domainUriPrefix).buildUpon()
                    .appendQueryParameter("link", link.toString());
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
            }
            final Uri built = builder.build();
            return Tasks.forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return built;
                }
            });
        }
    }

    public static final class AndroidParameters {
        final Map<String, String> parameters = new LinkedHashMap<>();

        AndroidParameters(String packageName) {
            parameters.put("apn", packageName);
        }

        public static final class Builder {
            private final String packageName;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static final class IosParameters {
        final Map<String, String> parameters = new LinkedHashMap<>();

        IosParameters() {
        }

        public static final class Builder {
            private final IosParameters built = new IosParameters();

            public Builder(String bundleId) {
                built.parameters.put("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                built.parameters.put("isi", appStoreId);
                return this;
            }

            public IosParameters build() {
                return built;
            }
        }
    }

    public static final class GoogleAnalyticsParameters {
        final Map<String, String> parameters = new LinkedHashMap<>();

        GoogleAnalyticsParameters() {
        }

        public static final class Builder {
            private final GoogleAnalyticsParameters built = new GoogleAnalyticsParameters();

            public Builder(String source, String medium, String campaign) {
                built.parameters.put("utm_source", source);
                built.parameters.put("utm_medium", medium);
                built.parameters.put("utm_campaign", campaign);
            }

            public GoogleAnalyticsParameters build() {
                return built;
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final Map<String, String> parameters = new LinkedHashMap<>();

        SocialMetaTagParameters() {
        }

        public static final class Builder {
            private final SocialMetaTagParameters built = new SocialMetaTagParameters();

            public Builder() {
            }

            public Builder setTitle(String title) {
                built.parameters.put("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                built.parameters.put("sd", description);
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                built.parameters.put("si", imageUrl.toString());
                return this;
            }

            public SocialMetaTagParameters build() {
                return built;
            }
        }
    }

    public static final class NavigationInfoParameters {
        final Map<String, String> parameters = new LinkedHashMap<>();

        NavigationInfoParameters() {
        }

        public static final class Builder {
            private final NavigationInfoParameters built = new NavigationInfoParameters();

            public Builder() {
            }

            public Builder setForcedRedirectEnabled(boolean forcedRedirectEnabled) {
                built.parameters.put("efr", forcedRedirectEnabled ? "1" : "0");
                return this;
            }

            public NavigationInfoParameters build() {
                return built;
            }
        }
    }
}
