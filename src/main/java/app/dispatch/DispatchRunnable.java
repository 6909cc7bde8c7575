/*
 * A single Runnable whose type field picks one of several unrelated jobs, with first and second
 * holding that job's inputs: processing a tree node, doubling a shared limit, a periodic
 * outlier-detection pass over address trackers, forwarding a state update, resuming suspended
 * work, draining a task queue in batches, or failing a resumable with an exception. The detection
 * pass swaps each tracker's call counters, runs the configured algorithms over the swapped-out
 * counts, then lowers multipliers and restores trackers whose ejection time has passed.
 */
package app.dispatch;
import com.google.android.gms.internal.measurement.a4_2;
import app.valvotec.util.UiHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Random;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;

import nodes.TreeNode;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch taken by run; any value without its own case, 8 and above or negative,
     * falls to the default branch that fails a resumable.
     */
    public final int type;
    public final Object first;
    /**
     * Not final because the queue-draining branch stores the next task here before running it or
     * handing this runnable back to the dispatcher.
     */
    public Object second;

    public DispatchRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Fills the same fields as the other constructor with the argument order reversed, so callers
     * must pass values in the roles their type expects.
     */
    public DispatchRunnable(Object second, Object first, int type) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void run() {
        int type = this.type;
        int attempts = 0;
        int count = 1;
        switch (type) {
            case 0:
                {
                    NodeScheduler.process((NodeScheduler) this.first, (TreeNode) this.second);
                    return;
                }
            case 1:
                {
                    backoff.LimitState state = (backoff.LimitState) this.second;
                    long current = state.current;
                    // Doubles the limit, so 100 becomes 200; if doubling overflows to a negative
                    // value, Math.max keeps the current value instead.
                    long max = Math.max(2L * current, current);
                    backoff.AtomicLimit limit = state.owner;
                    // The update and its warning happen only if no other thread changed the value
                    // since it was read; a lost race is not retried.
                    if (limit.value.compareAndSet(current, max)) {
                        backoff.AtomicLimit.logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{limit.name, Long.valueOf(max)});
                    }
                    return;
                }
            case 2:
                {
                    // Swap each tracker's call counters, then run the configured ejection algorithms.
                    detection.DetectionBalancer balancer = (detection.DetectionBalancer) this.first;
                    // This one timestamp is passed to every ejection in this pass and is also the
                    // time compared in the restore checks at the end.
                    balancer.detectionTime = ((timing.TimeSource) balancer.clock).currentNanos();
                    for (detection.AddressTracker tracker : (Collection<detection.AddressTracker>) ((detection.DetectionBalancer) this.first).trackers.map.values()) {
                        // The inactive counter is cleared and then swapped in as active, so new
                        // calls count from zero while the counts gathered over the last interval
                        // become inactive and are what the algorithms read.
                        tracker.inactive.reset();
                        counters.CallCounter active = tracker.active;
                        tracker.active = tracker.inactive;
                        tracker.inactive = active;
                    }
                    detection.DetectionConfig config = (detection.DetectionConfig) this.second;
                    com.google.common.collect.f_2 emptyMarker = com.google.common.collect.i_2.d;
                    app.valvotec.util.LayerHelpers.checkNonnegative(4, "initialCapacity");
                    // Success-rate detection takes index 0 when configured and failure detection
                    // is placed after it, so count ends as 0, 1 or 2 and that is the order they
                    // run in.
                    Object[] algorithms = new Object[4];
                    if (config.successRateConfig != null) {
                        algorithms[0] = new detection.DetectionAlgorithm(config, 1);
                    } else {
                        count = 0;
                    }
                    if (config.failureConfig != null) {
                        detection.DetectionAlgorithm failureDetector = new detection.DetectionAlgorithm(config, 0);
                        int newCount = count + 1;
                        if (4 < newCount) {
                            algorithms = Arrays.copyOf(algorithms, a4_2.a(4, newCount));
                        }
                        algorithms[count] = failureDetector;
                        count = newCount;
                    }
                    com.google.common.collect.a_2 listIterator = com.google.common.collect.i_2.o(count, algorithms).listIterator(0);
                    while (listIterator.hasNext()) {
                        detection.Algorithm algorithm = (detection.Algorithm) listIterator.next();
                        detection.DetectionBalancer owner = (detection.DetectionBalancer) this.first;
                        detection.TrackerMap trackers = owner.trackers;
                        long now = owner.detectionTime;
                        detection.DetectionAlgorithm detector = (detection.DetectionAlgorithm) algorithm;
                        int kind = detector.kind;
                        detection.DetectionConfig settings = detector.config;
                        // Kind 0 is the failure-percentage detector built for failureConfig; the
                        // success-rate detector was built with kind 1 and takes the default
                        // branch.
                        switch (kind) {
                            case 0:
                                {
                                    ArrayList candidates = detection.DetectionBalancer.candidates(trackers, settings.failureConfig.requestVolume);
                                    int size = candidates.size();
                                    thresholds.ThresholdConfig failure = settings.failureConfig;
                                    // Nothing is ejected unless at least minHosts trackers come
                                    // back as candidates.
                                    if (size >= failure.minHosts.intValue() && candidates.size() != 0) {
                                        for (detection.AddressTracker tracker : (ArrayList<detection.AddressTracker>) candidates) {
                                            // Checked before each tracker, so ejections stop as
                                            // soon as the ejected share reaches
                                            // maxEjectionPercent, even partway through the list.
                                            if (trackers.ejectionPercentage() >= settings.maxEjectionPercent.intValue()) {
                                                break;
                                            }
                                            if (tracker.volume() < failure.requestVolume.intValue()) {
                                                continue;
                                            }
                                            // The threshold is a whole percentage: 85 gives 0.85,
                                            // so a tracker with 90 failures in 100 calls exceeds
                                            // it.
                                            double threshold = failure.threshold.intValue() / 100.0;
                                            // nextInt(100) yields 0 to 99, so an
                                            // enforcementPercent of 100 always ejects a tracker
                                            // over the threshold, 0 never does, and 30 does so
                                            // about three times in ten.
                                            if ((double) ((AtomicLong) tracker.inactive.failures).get() / tracker.volume() > threshold
                                                    && new Random().nextInt(100) < failure.enforcementPercent.intValue()) {
                                                tracker.eject(now);
                                            }
                                        }
                                    }
                                    continue;
                                }
                            default:
                                {
                                    ArrayList candidates = detection.DetectionBalancer.candidates(trackers, settings.successRateConfig.requestVolume);
                                    int size = candidates.size();
                                    thresholds.ThresholdConfig successRate = settings.successRateConfig;
                                    if (size >= successRate.minHosts.intValue() && candidates.size() != 0) {
                                        // Each rate is the swapped-out success count divided by
                                        // that tracker's volume.
                                        ArrayList rates = new ArrayList<>();
                                        for (detection.AddressTracker tracker : (ArrayList<detection.AddressTracker>) candidates) {
                                            rates.add(Double.valueOf((double) ((AtomicLong) tracker.inactive.successes).get() / tracker.volume()));
                                        }
                                        double sum = 0.0;
                                        for (Double rate : (ArrayList<Double>) rates) {
                                            sum += rate;
                                        }
                                        double mean = sum / rates.size();
                                        // Population variance: the squared deviations are divided
                                        // by the number of rates, not that number minus one.
                                        double squares = 0.0;
                                        for (Double rate : (ArrayList<Double>) rates) {
                                            double deviation = rate - mean;
                                            squares += deviation * deviation;
                                        }
                                        // Mean minus standard deviation scaled by the configured factor.
                                        double cutoff = mean - Math.sqrt(squares / rates.size()) * (successRate.threshold.intValue() / 1000.0F);
                                        for (detection.AddressTracker tracker : (ArrayList<detection.AddressTracker>) candidates) {
                                            if (trackers.ejectionPercentage() >= settings.maxEjectionPercent.intValue()) {
                                                break;
                                            }
                                            // Only rates strictly below the cutoff can be ejected,
                                            // again gated by enforcementPercent.
                                            if ((double) ((AtomicLong) tracker.inactive.successes).get() / tracker.volume() < cutoff
                                                    && new Random().nextInt(100) < successRate.enforcementPercent.intValue()) {
                                                tracker.eject(now);
                                            }
                                        }
                                    }
                                    continue;
                                }
                        }
                    }
                    detection.DetectionBalancer balancerState = (detection.DetectionBalancer) this.first;
                    detection.TrackerMap allTrackers = balancerState.trackers;
                    Long detectionTime = balancerState.detectionTime;
                    for (detection.AddressTracker tracker : (Collection<detection.AddressTracker>) allTrackers.map.values()) {
                        // Each tracker not ejected after this pass has its multiplier lowered by
                        // one per run, stopping at zero.
                        if (!tracker.isEjected()) {
                            int multiplier = tracker.multiplier;
                            if (multiplier == 0) {
                                multiplier = 0;
                            } else {
                                multiplier--;
                            }
                            tracker.multiplier = multiplier;
                        }
                        if (tracker.isEjected()) {
                            long now = detectionTime;
                            // Taking the larger value keeps the cap at least baseEjectionTime even
                            // when maxEjectionTime is set lower.
                            long maxEjection = Math.max(tracker.config.baseEjectionTime.longValue(), tracker.config.maxEjectionTime.longValue());
                            long ejectedAt = tracker.ejectedAt;
                            // Ejection lasts baseEjectionTime times multiplier, capped as above:
                            // base 30, multiplier 3 and max 300 give 90, so the tracker is
                            // restored once now is more than 90 past ejectedAt.
                            if (now > Math.min(tracker.config.baseEjectionTime.longValue() * tracker.multiplier, maxEjection) + ejectedAt) {
                                tracker.restore();
                            }
                        }
                    }
                    return;
                }
            case 3:
                {
                    // The update goes to the sink's handle method, so the sink must also be a
                    // StateHandler or the cast fails.
                    handlers.StateSink sink = (handlers.StateSink) this.first;
                    handlers.StateUpdate update = (handlers.StateUpdate) this.second;
                    ((handlers.StateHandler) sink).handle(update);
                    return;
                }
            case 4:
                {
                    ((pending.PendingItem) this.second).getClass();
                    ((pending.PendingOwner) this.first).getClass();
                    throw null;
                }
            case 5:
                ((async.ResumeTarget) this.first).handleResume((async.ResumeToken) this.second);
                return;
            // Unlike type 5, the target is read from second and the token from first.
            case 6:
                ((async.ResumeTarget) this.second).handleFlowResume((asyncflow.FlowToken) this.first);
                return;
            case 7:
                {
                    // Run queued tasks, handing back to the dispatcher after 16 in a row.
                    dispatch.LimitedRunner runner;
                    do {
                        try {
                            ((Runnable) this.second).run();
                        } catch (Throwable error) {
                            // A failing task is passed to UiHelpers.handleCoroutineException and does not stop the loop.
                            UiHelpers.handleCoroutineException(coroutines.NoContext.INSTANCE, error);
                        }
                        runner = (dispatch.LimitedRunner) this.first;
                        AtomicIntegerFieldUpdater runningUpdater = dispatch.LimitedRunner.RUNNING;
                        Runnable next = runner.nextTask();
                        // An empty queue ends the batch and the runnable returns without being
                        // dispatched again.
                        if (next == null) {
                            return;
                        }
                        this.second = next;
                    } while (++attempts < 16 || !runner.target.shouldDispatch(runner));
                    runner.target.dispatch(runner, this);
                    return;
                }
            default:
                // first must be the Exception and second the Resumable; the resumable is completed
                // with a failure result built from that exception.
                bridges.ResumeBridge.unwrap((coroutines.Resumable) this.second).complete(kotlin.ResultKt.createFailure((Exception) this.first));
                return;
        }
    }
}
