// Stand-in for com.android.billingclient.api.InAppMessageParams (Play Billing Library): the
// message categories to show (see BillingClient.showInAppMessages).
package com.android.billingclient.api;

import java.util.HashSet;
import java.util.Set;

public final class InAppMessageParams {
    public @interface InAppMessageCategoryId {
        int UNKNOWN_IN_APP_MESSAGE_CATEGORY_ID = 0;
        int TRANSACTIONAL = 2;
    }

    private final Set<Integer> categories;

    private InAppMessageParams(Set<Integer> categories) {
        this.categories = categories;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final Set<Integer> categories = new HashSet<>();

        /**
         * Categories are added only one at a time here, unlike the library's builder, which also
         * has addAllInAppMessageCategoriesToShow.
         */
        public Builder addInAppMessageCategoryToShow(int category) {
            categories.add(category);
            return this;
        }

        public InAppMessageParams build() {
            return new InAppMessageParams(new HashSet<>(categories));
        }
    }
}
