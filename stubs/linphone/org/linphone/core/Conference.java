// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A conference hosted by this side: the calls added as participants run together. Removing a
 * participant holds its call; terminating removes those left, then goes TerminationPending,
 * Terminated, Deleted. Each state is told to the conference's listeners, then to the core's.
 */
public class Conference {
    public enum State { None, CreationPending, Created, TerminationPending, Terminated, Deleted }

    private final Core core;
    final Address localAddress;
    private final CopyOnWriteArrayList<Participant> participants = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<ConferenceListener> listeners = new CopyOnWriteArrayList<>();
    private volatile State state = State.None;
    private volatile boolean in = true;

    Conference(Core core, Address localAddress) {
        this.core = core;
        this.localAddress = localAddress;
    }

    State getState() {
        return state;
    }

    public int getParticipantCount() {
        return participants.size();
    }

    public Participant[] getParticipantList() {
        return participants.toArray(new Participant[0]);
    }

    /** Adds a call; a held call runs again. */
    public int addParticipant(Call call) {
        if (state != State.Created || call == null || call.isOver() || call.conference == this) return -1;
        if (call.conference != null) call.conference.removeParticipant(call.conference.participantOf(call));
        participants.add(new Participant(call));
        call.conference = this;
        call.runInConference();
        return 0;
    }

    /** Takes the participant's call out of the conference and holds it. */
    public int removeParticipant(Participant participant) {
        if (participant == null || !participants.remove(participant)) return -1;
        participant.call.conference = null;
        participant.call.pause();
        return 0;
    }

    public void addListener(ConferenceListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(ConferenceListener listener) {
        listeners.remove(listener);
    }

    public int terminate() {
        if (state != State.Created) return -1;
        setState(State.TerminationPending);
        for (Participant p : participants) removeParticipant(p);
        setState(State.Terminated);
        setState(State.Deleted);
        return 0;
    }

    /** This side steps out; the participants stay together. */
    public int leave() {
        if (state != State.Created || !in) return -1;
        in = false;
        return 0;
    }

    /** This side comes back in. */
    public int enter() {
        if (state != State.Created || in) return -1;
        in = true;
        return 0;
    }

    /** Whether this side takes part. */
    public boolean isIn() {
        return in && state == State.Created;
    }

    // ---- engine ----

    void create() {
        setState(State.CreationPending);
        setState(State.Created);
    }

    Participant participantOf(Call call) {
        for (Participant p : participants) {
            if (p.call == call) return p;
        }
        return null;
    }

    /** A released call leaves without being held. */
    void drop(Call call) {
        Participant p = participantOf(call);
        if (p != null) participants.remove(p);
        call.conference = null;
    }

    boolean hasParticipants(Address[] addresses) {
        for (Address a : addresses) {
            boolean found = false;
            for (Participant p : participants) {
                if (p.getAddress().weakEqual(a)) found = true;
            }
            if (!found) return false;
        }
        return true;
    }

    private void setState(State newState) {
        state = newState;
        for (ConferenceListener l : listeners) l.onStateChanged(this, newState);
        core.notifyConferenceState(this, newState);
    }
}
