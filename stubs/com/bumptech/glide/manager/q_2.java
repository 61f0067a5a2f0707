// Stand-in for the Play client's task listener queue (the short name is the Play client's, not Glide's):
// h queues a listener, i runs each queued listener once with the task.
package com.bumptech.glide.manager;

import app.review.InAppUpdateTask;

import Y0.d_2;

import java.util.ArrayList;

public final class q_2 {
    private final ArrayList<d_2> queue = new ArrayList<>();

    public q_2(int kind) {
    }

    public void h(d_2 listener) {
        synchronized (queue) {
            queue.add(listener);
        }
    }

    public void i(InAppUpdateTask task) {
        ArrayList<d_2> ready;
        synchronized (queue) {
            ready = new ArrayList<>(queue);
            queue.clear();
        }
        for (d_2 listener : ready) {
            listener.a(task);
        }
    }
}
