// Stands for play-services-tasks TaskCompletionSource (residue).
package com.google.android.gms.tasks;

public class TaskCompletionSource {
}
