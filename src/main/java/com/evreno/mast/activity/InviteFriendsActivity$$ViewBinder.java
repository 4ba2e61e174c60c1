package com.evreno.mast.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evreno.mast.R;

public class InviteFriendsActivity$$ViewBinder<T extends InviteFriendsActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * Binds the views of the given {@code target} using provided {@link Finder}.
     *
     * @param root   Finder.
     * @param target Target activity.
     * @param source Source.
     *
     * @return Unbinder.
     * */
    @Override
    public Unbinder bind(Finder root, T target, Object source) {
        return new InviteFriendsViewBinding<>(target, root, source);
    }

    /** Unbinder. */
    protected static class InviteFriendsViewBinding<T extends InviteFriendsActivity> extends BaseActivity$$ViewBinder.BaseActivityUnbinder<T> {
        // View fields.
        private View checkInviteButton;

        /**
         * Constructor.
         *
         * @param target Target activity.
         * @param root   Finder.
         * @param source Source.
         * */
        protected InviteFriendsViewBinding(T target, Finder root, Object source) {
            super(target, root, source);

            // Find required views in the source.
            target.mInviteCodeEditText = root.findRequiredViewAsType(source, R.id.edit_text_invite_code, "field 'mInviteCodeEditText'", EditText.class);
            target.mTextInstruction1 = root.findRequiredViewAsType(source, R.id.text_instruction_1, "field 'mTextInstruction1'", TextView.class);
            target.mTextInstruction2 = root.findRequiredViewAsType(source, R.id.text_instruction_2, "field 'mTextInstruction2'", TextView.class);
            target.mTextInstruction3 = root.findRequiredViewAsType(source, R.id.text_instruction_3, "field 'mTextInstruction3'", TextView.class);
            checkInviteButton = root.findRequiredView(source, R.id.button_check_invite, "method 'checkInvite'");
            checkInviteButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.checkInvite();
                }
            });
        }

        /** @inheritDoc */
        @Override
        public void unbind() {
            InviteFriendsActivity target = this.target;

            super.unbind();

            // Clear field references.
            target.mInviteCodeEditText = null;
            target.mTextInstruction1 = null;
            target.mTextInstruction2 = null;
            target.mTextInstruction3 = null;

            // Clear click listeners and field references.
            checkInviteButton.setOnClickListener(null);
            checkInviteButton = null;
        }
    }
}
