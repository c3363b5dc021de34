/*
 * Declares a yes-or-no check over five required support and bitrate values; BundleDecoder answers
 * false to all of them.
 */
package app.bundle;

public interface Evaluator {

    boolean evaluate(int requiredAdaptiveSupport,
            int requiredBufferTypes,
            int requiredDecoderSupport,
            int requiredHardwareAccelerationSupport,
            int requiredTrackBitrateBps);
}
