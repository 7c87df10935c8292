/*
 * Event holder classes whose fields are read by GuessManager's @IASlot handlers. StartGuess and
 * NextQuestion carry a question into initGuess, and StopGuess carries the success flag that
 * onStopGuess checks.
 */
package com.duowan.live.live.living.guess;

import com.duowan.HUYA.CharadesQuestionInfo;

public interface GuessCallback {
    class StartGuess {
        public CharadesQuestionInfo question;

        public StartGuess(CharadesQuestionInfo question) {
            this.question = question;
        }
    }

    class NextQuestion {
        public CharadesQuestionInfo question;

        public NextQuestion(CharadesQuestionInfo question) {
            this.question = question;
        }
    }


    class StopGuess {
        public boolean success;

        public StopGuess(boolean success) {
            this.success = success;
        }
    }

}
