package app.chat;

import ee.a_2;

import fe.j_2;

import vd.m_2;

/**
 * A zero-argument callback for the owner fragment.
 */
public final class RefreshLambda extends j_2 implements a_2 {

    public final int kind;
    public final StatusFragment owner;

    public RefreshLambda(StatusFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object d() {
        m_2 unit = m_2.a;
        StatusFragment owner = this.owner;
        int kind = this.kind;
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        h7.m_2.W(owner);
                        break;
                    default:
                        h7.m_2.W(owner);
                        break;
                }
                return unit;
            default:
                switch (kind) {
                    case 0:
                        h7.m_2.W(owner);
                        break;
                    default:
                        h7.m_2.W(owner);
                        break;
                }
                return unit;
        }
    }
}
