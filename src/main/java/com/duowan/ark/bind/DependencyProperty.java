package com.duowan.ark.bind;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 可被观察的值：set 一个不同的新值时通知所有观察者，每个新值只通知一次。
 * 观察者在自己的 Looper 上收到通知（默认主线程），Looper 为 null 时在 set 的线程上同步收到。
 */
public class DependencyProperty<T> {

    /**
     * 通知已投递到观察者线程、但观察者在执行前被移除时，是否仍然通知
     */
    public static volatile boolean deliverPropChangeEvenRemoved = true;

    public final T mDefaultValue;
    public final Entity<T> mEntity;

    public DependencyProperty() {
        this(null);
    }

    public DependencyProperty(T defaultValue) {
        mDefaultValue = defaultValue;
        mEntity = new Entity<>(defaultValue);
    }

    public T get() {
        return mEntity.get();
    }

    /**
     * @return 值有变化并已通知时返回 true
     */
    public boolean set(T value) {
        if (needNotify(value)) {
            mEntity.setAndNotify(value);
            return true;
        }
        return mEntity.set(value);
    }

    /**
     * 返回 true 时 set 即使值未变化也通知观察者；默认只在值变化时通知
     */
    public boolean needNotify(T value) {
        return false;
    }

    public void reset() {
        mEntity.set(mDefaultValue);
    }

    /**
     * 当前值是否等于默认值
     */
    public boolean isDefault() {
        return java.util.Objects.equals(mEntity.get(), mDefaultValue);
    }

    /**
     * 不论值是否变化，把当前值再通知一遍
     */
    public void reNotify() {
        mEntity.notifyObservers(mEntity.get());
    }

    public Entity<T> getEntity() {
        return mEntity;
    }

    public void subscribe(Observer<T> observer) {
        mEntity.subscribe(observer);
    }

    public void unsubscribe(Observer<T> observer) {
        mEntity.unsubscribe(observer);
    }

    /**
     * The observers registered now, in registration order.
     */
    public Observer[] getObservers() {
        return mEntity.mObservers.toArray(new Observer[0]);
    }

    /**
     * 值的观察者
     */
    public abstract static class Observer<T> {
        public Looper mDeliverLooper;

        public Observer() {
            this(Looper.getMainLooper());
        }

        /**
         * @param deliverLooper 通知所在线程，null 时在 set 的线程上同步通知
         */
        public Observer(Looper deliverLooper) {
            mDeliverLooper = deliverLooper;
        }

        public Looper getDeliverLooper() {
            return mDeliverLooper;
        }

        private boolean mPaused;
        private boolean mHasPending;
        private T mPendingValue;

        /**
         * Holds back the changes from now on; resume delivers the last one held, on the deliver looper.
         */
        public synchronized void pause() {
            mPaused = true;
        }

        public void resume() {
            T value;
            synchronized (this) {
                mPaused = false;
                if (!mHasPending) {
                    return;
                }
                value = mPendingValue;
                mHasPending = false;
                mPendingValue = null;
            }
            Looper looper = getDeliverLooper();
            if (looper == null || looper == Looper.myLooper()) {
                onPropChange(value);
                return;
            }
            final T held = value;
            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {
                    onPropChange(held);
                }
            });
        }

        /**
         * True when the change was held back because the observer is paused.
         */
        synchronized boolean holdIfPaused(T value) {
            if (mPaused) {
                mHasPending = true;
                mPendingValue = value;
            }
            return mPaused;
        }

        public abstract void onPropChange(T value);
    }

    /**
     * 持有值与观察者，对外只读
     */
    public static class Entity<T> {
        private volatile T mValue;
        final CopyOnWriteArrayList<Observer<T>> mObservers = new CopyOnWriteArrayList<>();

        public Entity(T value) {
            mValue = value;
        }

        public T get() {
            return mValue;
        }

        void setAndNotify(T value) {
            synchronized (this) {
                mValue = value;
            }
            notifyObservers(value);
        }

        boolean set(T value) {
            synchronized (this) {
                if (mValue == value || (mValue != null && mValue.equals(value))) {
                    return false;
                }
                mValue = value;
            }
            notifyObservers(value);
            return true;
        }

        /**
         * 只接收以后的变化
         */
        public void subscribe(Observer<T> observer) {
            if (observer != null) {
                mObservers.addIfAbsent(observer);
            }
        }

        public void unsubscribe(Observer<T> observer) {
            mObservers.remove(observer);
        }

        /**
         * 先收到当前值，再接收以后的变化
         */
        public void bind(Observer<T> observer) {
            if (observer != null && mObservers.addIfAbsent(observer)) {
                deliver(observer, mValue);
            }
        }

        public void unbind(Observer<T> observer) {
            unsubscribe(observer);
        }

        public boolean isObserved(Observer<T> observer) {
            return mObservers.contains(observer);
        }

        void notifyObservers(T value) {
            for (Observer<T> observer : mObservers) {
                deliver(observer, value);
            }
        }

        private void deliver(final Observer<T> observer, final T value) {
            if (observer.holdIfPaused(value)) {
                return;
            }
            Looper looper = observer.getDeliverLooper();
            if (looper == null || looper == Looper.myLooper()) {
                observer.onPropChange(value);
                return;
            }
            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {
                    if (deliverPropChangeEvenRemoved || mObservers.contains(observer)) {
                        observer.onPropChange(value);
                    }
                }
            });
        }
    }
}
