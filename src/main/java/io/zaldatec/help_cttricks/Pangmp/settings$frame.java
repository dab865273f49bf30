/*
 * Routes numbered procedure calls from the Kawa runtime to the code of the settings form, using
 * the selector number carried by each ModuleMethod. For each call the runtime first uses a matchN
 * method to check the argument count and types and to stash the arguments in a CallContext, then
 * uses the applyN method of the same arity to run the target. Zero-argument selectors reach static
 * lambdaN methods of settings or instance handlers on the form held in $main. Selectors with one,
 * two or four arguments reach the form-environment, event and error helpers, plus the two switch
 * handlers. Any selector not listed in a switch goes to the ModuleBody implementation.
 */
package io.zaldatec.help_cttricks.Pangmp;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * The four arities handled here (0, 1, 2 and 4) together cover selectors 1 to 128, apart from
 * selector 5, which none of these switches list.
 */
public class settings$frame extends ModuleBody
  {
    /**
     * The form instance that instance-method selectors call into. Static lambda selectors work
     * while it is null, but selectors such as 18, 20, 21, 30 or 94 dereference it, so it must be
     * set before any of those is applied or a NullPointerException results.
     */
    settings $main;

    /**
     * Runs the zero-argument procedure picked by method.selector and returns its value. It is
     * declared to throw Throwable, so unlike the other apply methods it needs no catch-and-rethrow
     * wrapper.
     */
    @Override
    public Object apply0(ModuleMethod method)
      throws Throwable
    {
      // Each selector maps to exactly one target. Cases on settings call static methods and need
      // no instance, while cases on this.$main call handlers of the current form.
      switch (method.selector)
      {
        case 17:
          return settings.lambda2();
        case 18:
          // $define returns nothing, so Values.empty is returned in its place to give the caller a
          // value representing no result.
          this.$main.$define();
          return Values.empty;
        case 19:
          return settings.lambda3();
        case 20:
          // Handlers for form-level events such as back-press and initialization run on the live
          // form instance, not as statics, because they act on that form's state.
          return this.$main.settings$BackPressed();
        case 21:
          return this.$main.settings$Initialize();
        case 22:
          return settings.lambda4();
        case 23:
          return settings.lambda5();
        case 24:
          return settings.lambda6();
        case 25:
          return settings.lambda7();
        case 26:
          return settings.lambda8();
        case 27:
          return settings.lambda9();
        case 28:
          return settings.lambda10();
        case 29:
          return settings.lambda11();
        case 30:
          return this.$main.Label1$Click();
        case 31:
          return settings.lambda12();
        case 32:
          return settings.lambda13();
        case 33:
          return settings.lambda14();
        case 34:
          return settings.lambda15();
        case 35:
          return this.$main.Label2$Click();
        case 36:
          return settings.lambda16();
        case 37:
          return settings.lambda17();
        case 38:
          return settings.lambda18();
        case 39:
          return settings.lambda19();
        case 40:
          return settings.lambda20();
        case 41:
          return settings.lambda21();
        case 42:
          return settings.lambda22();
        case 43:
          return settings.lambda23();
        case 44:
          return settings.lambda24();
        case 45:
          return settings.lambda25();
        case 46:
          return settings.lambda26();
        case 47:
          return settings.lambda27();
        case 48:
          return settings.lambda28();
        case 49:
          return settings.lambda29();
        case 50:
          return settings.lambda30();
        case 51:
          return settings.lambda31();
        case 52:
          return settings.lambda32();
        case 53:
          return settings.lambda33();
        case 54:
          return settings.lambda34();
        case 55:
          return settings.lambda35();
        case 56:
          return settings.lambda36();
        case 57:
          return settings.lambda37();
        // Selector 58 is skipped here because it takes one argument and is handled by apply1,
        // which calls the Switch1 handler.
        case 59:
          return settings.lambda38();
        case 60:
          return settings.lambda39();
        case 61:
          return settings.lambda40();
        case 62:
          return settings.lambda41();
        case 63:
          return settings.lambda42();
        case 64:
          return settings.lambda43();
        case 65:
          return settings.lambda44();
        case 66:
          return settings.lambda45();
        case 67:
          return settings.lambda46();
        case 68:
          return settings.lambda47();
        case 69:
          return settings.lambda48();
        case 70:
          return settings.lambda49();
        case 71:
          return settings.lambda50();
        case 72:
          return settings.lambda51();
        case 73:
          return settings.lambda52();
        case 74:
          return settings.lambda53();
        case 75:
          return settings.lambda54();
        case 76:
          return settings.lambda55();
        // Selector 77 is likewise absent because it is the one-argument Switch2 handler in apply1.
        case 78:
          return settings.lambda56();
        case 79:
          return settings.lambda57();
        case 80:
          return settings.lambda58();
        case 81:
          return settings.lambda59();
        case 82:
          return settings.lambda60();
        case 83:
          return settings.lambda61();
        case 84:
          return settings.lambda62();
        case 85:
          return settings.lambda63();
        case 86:
          return settings.lambda64();
        case 87:
          return settings.lambda65();
        case 88:
          return settings.lambda66();
        case 89:
          return settings.lambda67();
        case 90:
          return settings.lambda68();
        case 91:
          return settings.lambda69();
        case 92:
          return settings.lambda70();
        case 93:
          return settings.lambda71();
        case 94:
          // Click handlers for labels are instance methods, unlike the numbered lambdas around
          // them, so they depend on $main being set.
          return this.$main.Label15$Click();
        case 95:
          return settings.lambda72();
        case 96:
          return settings.lambda73();
        case 97:
          return settings.lambda74();
        case 98:
          return settings.lambda75();
        case 99:
          return settings.lambda76();
        case 100:
          return settings.lambda77();
        case 101:
          return settings.lambda78();
        case 102:
          return settings.lambda79();
        case 103:
          return settings.lambda80();
        case 104:
          return settings.lambda81();
        case 105:
          return settings.lambda82();
        case 106:
          return settings.lambda83();
        case 107:
          return settings.lambda84();
        case 108:
          return settings.lambda85();
        case 109:
          return settings.lambda86();
        case 110:
          return settings.lambda87();
        case 111:
          return settings.lambda88();
        case 112:
          return settings.lambda89();
        case 113:
          return settings.lambda90();
        case 114:
          return settings.lambda91();
        case 115:
          return this.$main.Label_pplink$Click();
        case 116:
          return settings.lambda92();
        case 117:
          return settings.lambda93();
        case 118:
          return settings.lambda94();
        case 119:
          return settings.lambda95();
        case 120:
          return settings.lambda96();
        case 121:
          return settings.lambda97();
        case 122:
          return this.$main.Label_supportlink$Click();
        case 123:
          return settings.lambda98();
        case 124:
          return settings.lambda99();
        case 125:
          return settings.lambda100();
        case 126:
          return settings.lambda101();
        case 127:
          return settings.lambda102();
        case 128:
          return settings.lambda103();
      }
      // Selectors not listed, including 1 to 16 and the one-argument 58 and 77, are passed to the
      // ModuleBody version.
      return super.apply0(method);
    }

    /**
     * Accepts every selector that apply0 handles. A return of 0 reports a match, and the
     * CallContext then holds what is needed to run the call later through apply0.
     */
    @Override
    public int match0(ModuleMethod method, CallContext context)
    {
      switch (method.selector)
      {
        // For zero-argument calls only the procedure is recorded. pc is set to the argument count,
        // which is 0 here and 1, 2 or 4 in the other match methods.
        case 17:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 18:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 19:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 20:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 21:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 22:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 23:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 24:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 25:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 26:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 27:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 28:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 29:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 30:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 31:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 32:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 33:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 34:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 35:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 36:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 37:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 38:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 39:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 40:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 41:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 42:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 43:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 44:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 45:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 46:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 47:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 48:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 49:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 50:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 51:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 52:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 53:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 54:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 55:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 56:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 57:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 59:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 60:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 61:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 62:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 63:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 64:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 65:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 66:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 67:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 68:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 69:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 70:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 71:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 72:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 73:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 74:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 75:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 76:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 78:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 79:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 80:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 81:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 82:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 83:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 84:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 85:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 86:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 87:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 88:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 89:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 90:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 91:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 92:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 93:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 94:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 95:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 96:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 97:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 98:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 99:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 100:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 101:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 102:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 103:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 104:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 105:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 106:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 107:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 108:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 109:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 110:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 111:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 112:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 113:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 114:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 115:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 116:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 117:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 118:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 119:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 120:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 121:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 122:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 123:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 124:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 125:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 126:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 127:
          context.proc = method;
          context.pc = 0;
          return 0;
        case 128:
          context.proc = method;
          context.pc = 0;
          return 0;
      }
      // An unlisted selector, such as 58 called with no arguments, is given to ModuleBody to
      // decide.
      return super.match0(method, context);
    }

    /**
     * Runs one-argument procedures. Checked exceptions from the form's methods can escape even
     * though this signature declares none, because the catch block rethrows them through
     * sneakyThrow.
     */
    @Override
    public Object apply1(ModuleMethod method, Object arg)
    {
      // The try covers the whole switch, so a WrongType raised by a failed cast leaves through the
      // same catch and is rethrown unchanged.
      try
      {
        switch (method.selector)
        {
          // Selectors 1 and 2 pass the argument through untyped and leave any checking to the
          // form's methods.
          case 1:
            return this.$main.getSimpleName(arg);
          case 2:
            this.$main.androidLogForm(arg);
            return Values.empty;
          // Selector 4 appears in both apply1 and apply2. With one Symbol it reaches the
          // one-argument lookupInFormEnvironment, and with a Symbol plus a second value it reaches
          // the two-argument form in apply2.
          case 4:
          {
            Symbol symbol;
            try
            {
              symbol = (Symbol)arg;
            }
            catch (ClassCastException e)
            {
              // The WrongType names the procedure and the 1-based position of the bad argument. A
              // null arg passes the cast, because casting null never throws, and reaches the
              // callee as null.
              throw new WrongType(e, "lookup-in-form-environment", 1, arg);
            }
            return this.$main.lookupInFormEnvironment(symbol);
          }
          case 6:
          {
            Symbol symbol;
            try
            {
              symbol = (Symbol)arg;
            }
            catch (ClassCastException e)
            {
              throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
            }
            // The boolean result is boxed into Boolean.TRUE or Boolean.FALSE, so callers comparing
            // by reference against those constants see the expected object.
            return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
          }
          case 11:
            // Selectors 11, 12 and 13 call methods with no result, so each returns Values.empty as
            // the call's value.
            this.$main.addToFormDoAfterCreation(arg);
            return Values.empty;
          case 12:
            this.$main.sendError(arg);
            return Values.empty;
          case 13:
            this.$main.processException(arg);
            return Values.empty;
          // The switch handlers receive the value passed with the click event and return whatever
          // the form method returns.
          case 58:
            return this.$main.Switch1$Clicked(arg);
          case 77:
            return this.$main.Switch2$Clicked(arg);
        }
        // Selectors without a one-argument case, for example 3 called with one argument, go to the
        // ModuleBody version.
        return super.apply1(method, arg);
      }
      catch (Throwable thrown)
      {
        // sneakyThrow never returns normally. The throw keyword here only lets the compiler treat
        // this branch as ending the method.
        throw sneakyThrow(thrown);
      }
    }

    // A negative result reports which argument has the wrong type.
    @Override
    public int match1(ModuleMethod method, Object arg, CallContext context)
    {
      // Each matched case stores the argument in value1, records the procedure, and sets pc to 1
      // for the one-argument path.
      switch (method.selector)
      {
        case 1:
          context.value1 = arg;
          context.proc = method;
          context.pc = 1;
          return 0;
        case 2:
          context.value1 = arg;
          context.proc = method;
          context.pc = 1;
          return 0;
        case 4:
          // This instanceof test mirrors the Symbol cast in apply1, so a call rejected here never
          // reaches that cast. A null arg fails instanceof and is rejected at this step, even
          // though the cast itself would accept null.
          if (!(arg instanceof Symbol)) {
            return -786431;
          }
          context.value1 = arg;
          context.proc = method;
          context.pc = 1;
          return 0;
        case 6:
          if (!(arg instanceof Symbol)) {
            return -786431;
          }
          context.value1 = arg;
          context.proc = method;
          context.pc = 1;
          return 0;
        case 11:
          context.value1 = arg;
          context.proc = method;
          context.pc = 1;
          return 0;
        case 12:
          context.value1 = arg;
          context.proc = method;
          context.pc = 1;
          return 0;
        case 13:
          if (!(arg instanceof settings)) {
            return -786431;
          }
          context.value1 = arg;
          context.proc = method;
          context.pc = 1;
          return 0;
        // Selectors 58 and 77 accept any argument type, because the switch handlers take an
        // Object.
        case 58:
          context.value1 = arg;
          context.proc = method;
          context.pc = 1;
          return 0;
        case 77:
          context.value1 = arg;
          context.proc = method;
          context.pc = 1;
          return 0;
      }
      // An unlisted selector at one argument is given to ModuleBody to match or reject.
      return super.match1(method, arg, context);
    }

    /**
     * Runs two-argument procedures. Only the first argument is cast, to Symbol, for the
     * environment selectors 3, 4 and 7, while arg2 is always passed untyped.
     */
    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    {
      try
      {
        switch (method.selector)
        {
          // Selector 3 stores arg2 under the Symbol in the form environment. The call has no
          // result, so Values.empty is returned.
          case 3:
          {
            Symbol symbol;
            try
            {
              symbol = (Symbol)arg1;
            }
            catch (ClassCastException e)
            {
              throw new WrongType(e, "add-to-form-environment", 1, arg1);
            }
            this.$main.addToFormEnvironment(symbol, arg2);
            return Values.empty;
          }
          // This is the two-argument form of selector 4. It passes arg2 on with the Symbol to the
          // two-argument lookupInFormEnvironment overload.
          case 4:
          {
            Symbol symbol;
            try
            {
              symbol = (Symbol)arg1;
            }
            catch (ClassCastException e)
            {
              throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
            }
            return this.$main.lookupInFormEnvironment(symbol, arg2);
          }
          case 7:
          {
            Symbol symbol;
            try
            {
              symbol = (Symbol)arg1;
            }
            catch (ClassCastException e)
            {
              // The procedure name in the WrongType matches the global-variable helper, so an
              // error message points at the procedure that was called.
              throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
            }
            this.$main.addToGlobalVarEnvironment(symbol, arg2);
            return Values.empty;
          }
          // Selectors 8 and 10 take both arguments untyped and register them with the form. They
          // return Values.empty because the targets return nothing.
          case 8:
            this.$main.addToEvents(arg1, arg2);
            return Values.empty;
          case 10:
            this.$main.addToGlobalVars(arg1, arg2);
            return Values.empty;
          // lookupHandler is the only two-argument selector here whose result is returned to the
          // caller.
          case 16:
            return this.$main.lookupHandler(arg1, arg2);
        }
        return super.apply2(method, arg1, arg2);
      }
      catch (Throwable thrown)
      {
        // The rethrow keeps the original exception type, so a WrongType or any checked exception
        // from the form reaches the caller as thrown.
        throw sneakyThrow(thrown);
      }
    }

    /**
     * Selectors 3, 4 and 7 reject a first argument that is not a Symbol before any arguments are
     * stored. The other three selectors accept any pair.
     */
    @Override
    public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
    {
      switch (method.selector)
      {
        case 3:
          if (!(arg1 instanceof Symbol)) {
            return -786431;
          }
          context.value1 = arg1;
          context.value2 = arg2;
          // pc is set to 2 to record the two-argument path, matching apply2.
          context.proc = method;
          context.pc = 2;
          return 0;
        case 4:
          if (!(arg1 instanceof Symbol)) {
            return -786431;
          }
          context.value1 = arg1;
          context.value2 = arg2;
          context.proc = method;
          context.pc = 2;
          return 0;
        case 7:
          if (!(arg1 instanceof Symbol)) {
            return -786431;
          }
          context.value1 = arg1;
          context.value2 = arg2;
          context.proc = method;
          context.pc = 2;
          return 0;
        case 8:
          context.value1 = arg1;
          context.value2 = arg2;
          context.proc = method;
          context.pc = 2;
          return 0;
        case 10:
          context.value1 = arg1;
          context.value2 = arg2;
          context.proc = method;
          context.pc = 2;
          return 0;
        case 16:
          context.value1 = arg1;
          context.value2 = arg2;
          context.proc = method;
          context.pc = 2;
          return 0;
      }
      // An unlisted selector at two arguments is given to ModuleBody.
      return super.match2(method, arg1, arg2, context);
    }

    /**
     * Runs four-argument procedures: component registration and the two event-dispatch entry
     * points, each with per-argument casts that report the failing position.
     */
    @Override
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    {
      try
      {
        switch (method.selector)
        {
          // All four arguments of selector 9 pass through untyped to addToComponents, which
          // returns nothing, so Values.empty is returned.
          case 9:
            this.$main.addToComponents(arg1, arg2, arg3, arg4);
            return Values.empty;
          // Each argument is cast in order, so the first bad one is reported and later ones are
          // not checked. For example, a String in arg1 fails at position 1 even if arg4 is also
          // wrong.
          case 14:
          {
            Component component;
            try
            {
              component = (Component)arg1;
            }
            catch (ClassCastException e)
            {
              throw new WrongType(e, "dispatchEvent", 1, arg1);
            }
            // The component and event names must be String instances. A null passes the cast and
            // reaches dispatchEvent as null.
            String componentName;
            try
            {
              componentName = (String)arg2;
            }
            catch (ClassCastException e)
            {
              throw new WrongType(e, "dispatchEvent", 2, arg2);
            }
            String eventName;
            try
            {
              eventName = (String)arg3;
            }
            catch (ClassCastException e)
            {
              throw new WrongType(e, "dispatchEvent", 3, arg3);
            }
            // The event arguments must arrive already packed as an Object array. A list or other
            // collection fails here with position 4.
            Object[] args;
            try
            {
              args = (Object[])arg4;
            }
            catch (ClassCastException e)
            {
              throw new WrongType(e, "dispatchEvent", 4, arg4);
            }
            // The boolean from dispatchEvent is boxed into the shared Boolean constants so that it
            // can be returned as an Object.
            return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
          }
          // Selector 15 has no component-name argument. The third argument is a flag that is
          // converted, not cast, so it cannot raise WrongType.
          case 15:
          {
            Component component;
            try
            {
              component = (Component)arg1;
            }
            catch (ClassCastException e)
            {
              throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
            }
            String eventName;
            try
            {
              eventName = (String)arg2;
            }
            catch (ClassCastException e)
            {
              throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
            }
            // The comparison is by reference, so only the Boolean.FALSE instance yields false.
            // null, other objects, or a separately created Boolean holding false all yield true.
            boolean notAlreadyHandled = arg3 != Boolean.FALSE;
            Object[] args;
            try
            {
              args = (Object[])arg4;
            }
            catch (ClassCastException e)
            {
              throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
            }
            // dispatchGenericEvent returns nothing, so Values.empty stands as the call's result.
            this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
            return Values.empty;
          }
        }
        // A selector without a four-argument case, such as 14 called here with a different one, is
        // not possible. Any other selector goes to ModuleBody.
        return super.apply4(method, arg1, arg2, arg3, arg4);
      }
      catch (Throwable thrown)
      {
        throw sneakyThrow(thrown);
      }
    }

    /**
     * Checks and stores four arguments. It returns 0 on a match or a negative code from the first
     * failing check, and no later argument is stored after a failure.
     */
    @Override
    public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
    {
      switch (method.selector)
      {
        // Selector 9 accepts any four values, matching its untyped call in apply4.
        case 9:
          context.value1 = arg1;
          context.value2 = arg2;
          context.value3 = arg3;
          context.value4 = arg4;
          context.proc = method;
          // pc is set to 4 to record the four-argument path for apply4.
          context.pc = 4;
          return 0;
        case 14:
          if (!(arg1 instanceof settings)) {
            return -786431;
          }
          context.value1 = arg1;
          if (!(arg2 instanceof Component)) {
            return -786430;
          }
          context.value2 = arg2;
          if (!(arg3 instanceof String)) {
            return -786429;
          }
          context.value3 = arg3;
          if (!(arg4 instanceof String)) {
            return -786428;
          }
          context.value4 = arg4;
          context.proc = method;
          context.pc = 4;
          return 0;
        case 15:
          if (!(arg1 instanceof settings)) {
            return -786431;
          }
          context.value1 = arg1;
          if (!(arg2 instanceof Component)) {
            return -786430;
          }
          context.value2 = arg2;
          if (!(arg3 instanceof String)) {
            return -786429;
          }
          context.value3 = arg3;
          context.value4 = arg4;
          context.proc = method;
          context.pc = 4;
          return 0;
      }
      // An unlisted selector at four arguments is given to ModuleBody.
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
      // Generic casts are erased at runtime, so this cast performs no check and the original
      // throwable is thrown as it is. The RuntimeException return type lets callers write throw
      // sneakyThrow(x), which ends their branch for the compiler.
      throw (T) thrown;
    }
  }
