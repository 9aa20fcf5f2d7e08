/*
 * Produces the Adjust app token from a fixed encoded string. The string is reversed when Config's
 * flag is set, then Base64-decoded as many times as Config's retry count, with each result read as
 * UTF-8. With the values built here, that means one reversal and one decode.
 */
package app.analytics.setup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import android.util.Base64;

import app.analytics.config.Config;

import java.nio.charset.Charset;

public final class TokenSupplier extends Lambda implements Function0 {
    public static final TokenSupplier INSTANCE = new TokenSupplier();

    @Override
    public Object invoke() {
        Config config = new Config(1, true);
        boolean reversed = config.reversed;
        String value = "0YmMqVjc6VXaq12Z";

        if (reversed) {
            StringBuilder reverse = new StringBuilder((CharSequence) "0YmMqVjc6VXaq12Z").reverse();
            Intrinsics.checkExpressionValueIsNotNull(reverse, "StringBuilder(this).reverse()");
            value = reverse.toString();
        }

        int times = config.retries;
        // With retries 1 the loop decodes exactly once. With 0 it would return the reversed string
        // unchanged.
        for (int i = 0; i < times; i++) {
            byte[] encode = Base64.decode(value, 0);
            Intrinsics.checkExpressionValueIsNotNull(encode, "Base64.decode(value, 0)");
            Charset charset = Charsets.UTF_8;
            value = new String(encode, charset);
        }

        return value;
    }

    public TokenSupplier() {
        super(0);
    }

}
